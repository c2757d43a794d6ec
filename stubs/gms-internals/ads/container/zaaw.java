/* Stand-in for Google Play services' error-notification cancel task (the served zaaw has other
 * members): the availability helper and the context it cancels for. */
package ads.container;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class zaaw {
    public final GoogleApiAvailabilityLight d;
    public final Context c;

    public zaaw(GoogleApiAvailabilityLight availability, Context context) {
        this.d = availability;
        this.c = context;
    }
}
