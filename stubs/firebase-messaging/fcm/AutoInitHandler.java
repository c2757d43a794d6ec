/* Stand-in for Firebase Messaging's auto-init handler of data-collection changes; kind tells the merged handlers apart. */
package fcm;

public class AutoInitHandler {
    public final int kind;

    public AutoInitHandler(int kind) {
        this.kind = kind;
    }
}
