package weather.ui.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.view.widget.GoWeatherWebView;

/**
 * Base of the main list's radar card that shows the shared radar page. The locate and full-map
 * buttons show only once the page has loaded.
 */
public abstract class RadarCardBase<T extends BaseLayoutHolderMainRadarBinding> extends CityRepository<T> {
    public static final int TYPE = 0;

    public GoWeatherWebView webView;
    /**
     * The page loaded without an error.
     */
    public boolean webReady;
    public long lastClickTime;

    protected RadarCardBase(View itemView) {
        super(itemView);
    }

    /**
     * Shows or hides the locate and full-map buttons by whether the page is ready.
     */
    public static void refreshControls(RadarCardBase<?> holder) {
        if (holder.binding == null) {
            return;
        }
        int visibility = holder.webReady ? View.VISIBLE : View.GONE;
        holder.binding.btnLocationMy.setVisibility(visibility);
        holder.binding.btnFullMap.setVisibility(visibility);
    }

    /**
     * Loads the page again after a failure.
     */
    public final void refreshCard() {
        if (webView == null || binding == null) {
            return;
        }
        webReady = false;
        refreshControls(this);
        binding.ivLoadedError.setVisibility(View.GONE);
        binding.tvLoadFailed.setVisibility(View.GONE);
        binding.radarPb.setVisibility(View.VISIBLE);
        webView.setWebViewError(false);
        webView.reload();
    }
}
