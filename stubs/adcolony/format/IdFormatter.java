/* Stand-in for the AdColony SDK's id formatter (not served here): format puts a number before a text. */
package format;

public final class IdFormatter {
    private IdFormatter() {}

    public static String format(int number, String text) {
        return number + text;
    }
}
