package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

/**
 * Kind 0 observes the window background picked in the settings for the radar screen; kind 2 is
 * the World Weather Online row's click in the data source detail, which opens that source. The
 * target must fit the kind.
 */
public final class DatasourceChangeObserver implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener {
    public final Object target;
    public final int kind;

    public DatasourceChangeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            ActivityWeatherRadarBase activity = (ActivityWeatherRadarBase) target;
            Integer backgroundRes = (Integer) value;
            // -1 leaves the background as it is.
            if (backgroundRes != null && backgroundRes != -1) {
                activity.getWindow().setBackgroundDrawableResource(backgroundRes);
            }
        }
    }

    @Override
    public final void onItemClick2() {
        ((DatasourceHourlyDetailFragment) target).binding.wwoLayout.callOnClick();
    }
}
