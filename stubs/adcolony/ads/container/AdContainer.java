/*
 * Stand-in for the AdColony SDK's ad container (not served here): a FrameLayout holding the
 * controller's child views by id, the message handlers it registered, and its ids and bounds.
 * accepts(event) tells whether a message is for this container.
 */
package ads.container;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A FrameLayout whose public fields hold its context, session ids, bounds and maps of child views,
 * filled by other code. accepts(event) matches the data's container_id against containerId and its
 * ad_session_id against either adSessionId or sessionId. Friendly obstructions are only collected
 * into the obstructions list, with null views skipped.
 */
public class AdContainer extends FrameLayout {
    public Context context;
    public Context appContext;
    public String adSessionId = "";
    public String sessionId = "";
    public int containerId;
    public int listener;
    public boolean isDestroyed;
    public float scaleFactor;
    public double exposure;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public int moduleId;
    public boolean viewabilityEnabled;
    public boolean controllerView;
    public boolean usesFullBounds;
    public android.widget.VideoView videoView;
    public View primaryView;
    public View secondaryView;
    public HashMap<Integer, VideoPlayerView> videoViews = new HashMap<>();
    public HashMap<Integer, View> views = new HashMap<>();
    public HashMap<Integer, View> editableTextViews = new HashMap<>();
    public HashMap<Integer, View> textViews = new HashMap<>();
    public HashMap<Integer, Boolean> editableFlags = new HashMap<>();
    public HashMap<Integer, AdContainerView> imageViews = new HashMap<>();
    public Map webViews = new HashMap();
    public HashMap videoViewIds = new HashMap();
    public HashMap textViewIds = new HashMap();
    public final HashMap labels = new HashMap();
    public final HashMap images = new HashMap();
    public final HashMap buttons = new HashMap();
    public final HashMap inputs = new HashMap();
    public final HashMap viewIds = new HashMap();
    public ArrayList commands = new ArrayList();
    public ArrayList commandNames = new ArrayList();
    public ArrayList messageCallbacks = new ArrayList();
    public ArrayList messageTypes = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public final ArrayList listenerTypes = new ArrayList();
    public final ArrayList<View> obstructions = new ArrayList<>();

    public AdContainer(Context context) {
        super(context);
        this.context = context;
        this.appContext = context;
    }

    public boolean getDestroyed() { return isDestroyed; }
    public void setDestroyed(boolean destroyed) { isDestroyed = destroyed; }

    /** A message is for this container when it names this container id and ad session. */
    public boolean accepts(AdContainerEvent event) {
        JsonStore data = event.data;
        String session = data.optString("ad_session_id");
        return data.getIntOrZero("container_id") == containerId
                && (session.equals(adSessionId) || session.equals(sessionId));
    }

    /** Registers a view the viewability measurement may ignore. */
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        if (view != null) obstructions.add(view);
    }

    public void addObstruction(View view, FriendlyObstructionPurpose purpose) {
        addFriendlyObstruction(view, purpose);
    }
}
