/*
 * Callback that receives a RefreshKernel together with two MapResultData values in a single call.
 */
package weather.radar.callback;

import state.MapResultData;
import ui.refresh.RefreshKernel;

public interface PairResultCallback {
    void onPairResult(RefreshKernel refreshKernel, MapResultData mapResultData, MapResultData mapResultData2);
}
