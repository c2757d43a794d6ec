/* Stand-in for the AdColony SDK's image view commands (not served here): 0 set visible,
 * 1 set bounds, 2 set image (a file path). */
package ads.container;

import android.net.Uri;
import java.io.File;

public class ImageViewCommand extends ViewCommand {
    public ImageViewCommand(AdContainerView view, int kind) {
        super(view, kind);
    }

    @Override
    public void handle(AdContainerEvent event) {
        JsonStore data = event.data;
        switch (kind) {
            case 0: setVisible(data); break;
            case 1: setBounds(data); break;
            default: ((AdContainerView) view).setImageURI(Uri.fromFile(new File(data.optString("filepath"))));
        }
    }
}
