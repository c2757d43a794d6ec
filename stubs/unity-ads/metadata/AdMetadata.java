/* Stand-in for the Unity Ads SCAR adapter's ad metadata: the placement and request ids. */
package metadata;

public class AdMetadata {
    public final String placementId;
    public final String requestId;

    public AdMetadata(String placementId, String requestId) {
        this.placementId = placementId;
        this.requestId = requestId;
    }
}
