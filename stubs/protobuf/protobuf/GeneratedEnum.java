/* Stand-in for a protobuf-lite enum with its number lookup (forNumber) and UNRECOGNIZED. */
package protobuf;

public enum GeneratedEnum {
    DEFAULT(0), UNRECOGNIZED(-1);

    private final int number;

    GeneratedEnum(int number) {
        this.number = number;
    }

    public static GeneratedEnum forNumber(int number) {
        for (GeneratedEnum value : values()) {
            if (value.number == number && value != UNRECOGNIZED) return value;
        }
        return null;
    }
}
