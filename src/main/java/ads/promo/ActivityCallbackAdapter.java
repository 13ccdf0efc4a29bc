/*
 * One object serves two roles, chosen by how it is used. As an Observer it reacts to a changed
 * value in one of two ways, picked by kind. As an ad-load callback it hands the loaded ad view to
 * the request listener held in target. Because target is cast to whatever type the current role
 * needs, a caller must pair each kind with a matching target object.
 */
package ads.promo;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;

import app.ads3.AdsRequestListener;
import app.ads3.InterstitialAdsCallback;
import adview.AdViewHandle;
import app.ad.BannerAdWrapper;
import app.tree.CityEntry;
import app.weather.ui2.ActivityUiTask;

public final class ActivityCallbackAdapter implements Observer, AdViewHandle.Callback {
    /**
     * Selects the onChanged branch: 1 schedules a report update, and any other value sets the
     * window background.
     */
    public final int kind;
    public final Object target;

    public ActivityCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object param) {
        switch (this.kind) {
            case 1: {
                // The entry is not applied here; an ActivityUiTask holding it is posted on the
                // root view to run 500 ms later.
                ActivityJmaReportBase activity = (ActivityJmaReportBase) this.target;
                CityEntry entry = (CityEntry) param;
                ((ActivityJmaReportBaseBinding) activity.binding).activityRoot.postDelayed(new ActivityUiTask(activity, entry, 1), 500L);
                return;
            }
            default: {
                ActivityWeatherWindyRadarBase activity = (ActivityWeatherWindyRadarBase) this.target;
                // In this branch param must be an Integer resource id, or the cast fails.
                Integer backgroundRes = (Integer) param;
                activity.getWindow().setBackgroundDrawableResource(backgroundRes);
                return;
            }
        }
    }

    @Override
    public final void onLoadResult(AdViewHandle handle) {
        AdsRequestListener listener = (InterstitialAdsCallback) this.target;

        // With a null target, a successful load is silently dropped.
        if (listener != null) {
            listener.onSuccess(new BannerAdWrapper(handle));
        }
    }
}
