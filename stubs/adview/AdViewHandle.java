// Stand-in for the ad network SDK's native ad handle (the SDK is not served), a native ad: no ad
// network is reachable, so no handle is ever delivered; one made by hand has no assets and can
// only be destroyed.
package adview;

public class AdViewHandle extends v9.nv {
    /**
     * Told when a native ad request produced a handle.
     */
    public interface Callback {
        void onLoadResult(AdViewHandle handle);
    }

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
