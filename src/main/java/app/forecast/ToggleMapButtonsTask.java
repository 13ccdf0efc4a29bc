/*
 * Posted by WebPageListener to set map mode and button visibility from one flag on the location
 * button's thread.
 */
package app.forecast;

import android.view.View;

public final class ToggleMapButtonsTask implements Runnable {
    public final boolean visible;
    public final WebPageListener listener;

    public ToggleMapButtonsTask(WebPageListener webPageListener, boolean z2) {
        this.listener = webPageListener;
        this.visible = z2;
    }

    @Override
    public final void run() {
        WebPageListener webPageListener = this.listener;
        boolean z2 = this.visible;
        BaseRadarDialog baseRadarDialog = webPageListener.fragment;
        // visible true gives isMapMode false with both the exit and location buttons gone; false
        // gives map mode with both buttons shown.
        baseRadarDialog.isMapMode = !z2;
        baseRadarDialog.binding.btnExitFullMap.setVisibility(z2 ? View.GONE : View.VISIBLE);
        webPageListener.fragment.binding.btnLocationMy.setVisibility(!z2 ? View.VISIBLE : View.GONE);
    }
}
