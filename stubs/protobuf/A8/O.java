/* Stand-in for a protobuf-lite enum with its number lookup (b) and UNRECOGNIZED. */
package A8;

public enum O {
    DEFAULT(0), UNRECOGNIZED(-1);

    private final int number;

    O(int number) {
        this.number = number;
    }

    public static O b(int number) {
        for (O value : values()) {
            if (value.number == number && value != UNRECOGNIZED) return value;
        }
        return null;
    }
}
