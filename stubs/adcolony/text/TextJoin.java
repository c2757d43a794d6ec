/* Stand-in for the AdColony SDK's text helpers (not served here): join puts a number before a
 * text; combine joins a folder path and a file name. */
package text;

public final class TextJoin {
    private TextJoin() {}

    public static String join(int number, String text) {
        return number + text;
    }

    public static String combine(String folder, String name) {
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }
}
