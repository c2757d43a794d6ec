/* Stand-in for the AdColony SDK's dialog state: the dialog shown (currentDialog, dialog) and whether one shows. */
package dialog;

public class DialogHolder {
    public Object currentDialog;
    public boolean showing;
    public Object dialog;
}
