/*
 * Reacts to the radar web view's load results and outside-button events for a radar card. On an
 * error it clears webReady, hides the web view and buttons and shows the error icon and text. On a
 * success it sets webReady, reveals the web view and hides the progress bar, but only while the
 * my-location button is not visible. onOutsideButton posts button updates to the UI thread, and
 * RadarButtonRunnable is only posted when webReady is true.
 */
package weather.ui.holder;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.a1_2;

import app.weather.tasks.WorkerRunnable;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.view.widget.GoWeatherWebView;

public final class RadarWebViewListener implements GoWeatherWebView.GoWeatherWebViewLoadListener {
    public final RadarCardBase holder;

    public RadarWebViewListener(RadarCardBase radarWebView) {
        this.holder = radarWebView;
    }

    @Override
    public final void onLoaded(boolean error) {
        if (error) {
            // Cleared before refreshControls so the refresh sees the failed state.
            holder.webReady = false;
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).webViewParent.setVisibility(View.INVISIBLE);
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnLocationMy.setVisibility(View.GONE);
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnFullMap.setVisibility(View.GONE);
            // Runs after the visibility changes so it works on the updated views.
            RadarCardBase.refreshControls(this.holder);
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).ivLoadedError.setVisibility(View.VISIBLE);
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).tvLoadFailed.setVisibility(View.VISIBLE);
        } else {
            // The set-up branch runs only while the my-location button is not visible; once it is,
            // later successful loads only hide the error views.
            if (((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnLocationMy.getVisibility() != View.VISIBLE) {
                ((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnLocationMy.postDelayed(new a1_2(this, 5), 3000);
                // Set before refreshControls so the refresh sees the ready state.
                this.holder.webReady = true;
                RadarCardBase.refreshControls(this.holder);
                ((BaseLayoutHolderMainRadarBinding) this.holder.binding).radarPb.setVisibility(View.GONE);
                ((BaseLayoutHolderMainRadarBinding) this.holder.binding).webViewParent.setVisibility(View.VISIBLE);
            }
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).ivLoadedError.setVisibility(View.GONE);
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).tvLoadFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onOutsideButton(boolean bottom, boolean full) {
        Log.d("BaseHolderMainRadar", "onOutsideButton: " + bottom + "  " + full);
        // bottom posts a WorkerRunnable only if the my-location button is not GONE; otherwise
        // button visibility follows full, and only once webReady is true.
        if (bottom) {
            if (((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnLocationMy.getVisibility() != View.GONE) {
                ((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnLocationMy.post(new WorkerRunnable(this, 4));
            }
        } else if (holder.webReady) {
            ((BaseLayoutHolderMainRadarBinding) this.holder.binding).btnLocationMy.post(new RadarButtonRunnable(this, full));
        }
    }
}
