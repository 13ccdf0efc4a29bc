/*
 * Reacts to the shared web view's load and outside-button events for a BaseRadarDialog, posting
 * work through the location button. A load reported with true shows the error icon and text and
 * hides the page; any other load hides them.
 */
package app.forecast;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.a1_2;
import androidx.appcompat.widget.z0_2;

import com.fenvaro.weather.view.widget.GoWeatherWebView.GoWeatherWebViewLoadListener;

import java.util.Objects;

public final class WebPageListener implements GoWeatherWebViewLoadListener {
    public final BaseRadarDialog fragment;

    public WebPageListener(BaseRadarDialog baseRadarDialog) {
        this.fragment = baseRadarDialog;
    }

    @Override
    public final void onLoaded(boolean z2) {
        if (z2) {
            // INVISIBLE keeps the web view's space in the layout while hiding it; the location
            // button is hidden as well.
            this.fragment.webView.setVisibility(View.INVISIBLE);
            this.fragment.binding.btnLocationMy.setVisibility(View.GONE);
            Objects.requireNonNull(this.fragment);
            this.fragment.binding.ivLoadedError.setVisibility(View.VISIBLE);
            this.fragment.binding.tvLoadFailed.setVisibility(View.VISIBLE);
            return;
        }
        // The delayed task is posted 3000 ms after a good load, and only while the
        // location button is hidden.
        if (this.fragment.binding.btnLocationMy.getVisibility() != View.VISIBLE) {
            this.fragment.binding.btnLocationMy.postDelayed(new z0_2(this, 3), 3000);
        }
        this.fragment.binding.ivLoadedError.setVisibility(View.GONE);
        this.fragment.binding.tvLoadFailed.setVisibility(View.GONE);
    }

    @Override
    public final void onOutsideButton(boolean z2, boolean z3) {
        Log.d("DialogGoWeatherRadar", "onOutsideButton: " + z2 + "  " + z3);
        // With z2 true, a1_2 is posted only while the location button is not gone; otherwise
        // ToggleMapButtonsTask receives z3 as its visible flag.
        if (z2) {
            if (this.fragment.binding.btnLocationMy.getVisibility() != View.GONE) {
                this.fragment.binding.btnLocationMy.post(new a1_2(this, 4));
            }
        } else {
            this.fragment.binding.btnLocationMy.post(new ToggleMapButtonsTask(this, z3));
        }
    }
}
