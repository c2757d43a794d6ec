/* Stand-in for the AdColony SDK's controller dialog slot. */
package dialogs;

public class DialogHolder {
    public final int kind;
    public Object dialog;

    public DialogHolder(int kind) {
        this.kind = kind;
    }
}
