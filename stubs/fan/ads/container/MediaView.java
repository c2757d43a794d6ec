/* Stand-in for the Audience Network MediaView as its re-init task reads it: the API fields and the
 * attach step, private in the served SDK. */
package ads.container;

import android.content.Context;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends com.facebook.ads.MediaView {
    public Object mAdComponentViewApi;
    public AdViewConstructorParams mConstructorParams;
    public MediaViewApi mMediaViewApi;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }
}
