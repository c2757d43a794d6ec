/* Stand-in for the AdColony SDK's dialog state: the dialog shown and whether one shows. */
package dialog;

public class DialogHolder {
    public Object currentDialog;
    public boolean showing;
}
