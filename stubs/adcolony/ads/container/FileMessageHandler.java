/* Stand-in for the AdColony SDK (not served here): the file-system message handler: it holds the file helper. */
package ads.container;

public class FileMessageHandler {
    public final FileUtils fileUtils = new FileUtils();
}
