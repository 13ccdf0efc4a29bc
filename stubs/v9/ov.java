// Stand-in for the ad network SDK's native ad loaded listener wrapper (the SDK is not served):
// hands each loaded native ad to the app's callback.
package v9;

import adview.AdViewHandle;

public final class ov {
    public final AdViewHandle.Callback a;

    public ov(AdViewHandle.Callback callback) {
        this.a = callback;
    }
}
