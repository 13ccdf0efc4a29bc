// Stand-in for the ad network SDK's native ad handle (the SDK is not served): no ad network is
// reachable, so no handle is ever delivered; one made by hand can only be destroyed.
package adview;

public class AdViewHandle {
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
