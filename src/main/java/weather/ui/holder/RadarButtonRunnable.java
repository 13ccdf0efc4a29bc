/*
 * Shows the full-map and my-location buttons of a radar card when the map is not full, and removes
 * both from the layout when it is; RadarWebViewListener posts it.
 */
package weather.ui.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;

public final class RadarButtonRunnable implements Runnable {
    public final RadarWebViewListener owner;
    /**
     * True means full mode, so both buttons become GONE.
     */
    public final boolean full;

    public RadarButtonRunnable(RadarWebViewListener radarWebViewListener, boolean full) {
        this.owner = radarWebViewListener;
        this.full = full;
    }

    @Override
    public final void run() {
        ((BaseLayoutHolderMainRadarBinding) owner.holder.binding).btnFullMap.setVisibility(!full ? View.VISIBLE : View.GONE);
        ((BaseLayoutHolderMainRadarBinding) owner.holder.binding).btnLocationMy.setVisibility(!full ? View.VISIBLE : View.GONE);
    }
}
