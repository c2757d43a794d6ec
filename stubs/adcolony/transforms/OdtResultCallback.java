/* Stand-in for the AdColony SDK's ODT result callback that the command handler passes (not served
 * here): it sends the feature vectors it is given to the controller. */
package transforms;

import ads.container.AdContainerEvent;
import ads.container.FeatureCallback;
import ads.container.JsonStore;
import ads.container.OmidSession;
import org.json.JSONException;
import org.json.JSONObject;

public class OdtResultCallback implements FeatureCallback {
    public final int kind;

    public OdtResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        JsonStore data = new JsonStore();
        try {
            data.json.put("odt", result instanceof OmidSession ? new JSONObject(((OmidSession) result).results) : new JSONObject());
        } catch (JSONException ignored) {
        }
        new AdContainerEvent(1, data, "Odt.calculate_feature_vectors").send();
    }
}
