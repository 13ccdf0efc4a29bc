/*
 * Callback notified with only the RefreshKernel and no MapResultData.
 */
package weather.radar.callback;

import ui.refresh.RefreshKernel;

public interface ResultCallback {
    void onResult(RefreshKernel refreshKernel);
}
