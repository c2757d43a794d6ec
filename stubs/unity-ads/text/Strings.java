/* Stand-in for the Kotlin/Java string concatenation helper the Unity Ads adapter code calls. */
package text;

public final class Strings {
    private Strings() {}

    public static String concat(String first, Object second) {
        return first + second;
    }
}
