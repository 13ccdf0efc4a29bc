/*
 * Routes one shared callback object to several screens by its target and kind. onItemClick2
 * forwards a tap to a datasource fragment's wwoLayout, while onChanged handles observed values for
 * the constellation or AQI screen.
 */
package app.weather.ui2;

import androidx.lifecycle.Observer;

import app.weather.main.HealthAdapter;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAqiBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;

import java.util.Objects;

/**
 * Shared callback; {@code kind} 1 reloads the constellation screen, any other
 * kind applies a window background resource to the AQI screen.
 */
public final class SwitchableObserver implements HealthAdapter.HealthItemListener, Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener {

    public final int kind;
    public final Object target;

    public SwitchableObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Simulates a tap on wwoLayout, so that view's own click handling decides what happens.
     */
    @Override
    public void onItemClick2() {
        ((DatasourceDailyDetailFragment) target).binding.wwoLayout.callOnClick();
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1 -> {
                ActivityConstellationBase activity = (ActivityConstellationBase) target;
                // Only a Boolean true triggers a reload. Null and false are ignored.
                Boolean show = (Boolean) value;
                String tag = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
                Objects.requireNonNull(activity);
                if (show != null && show.booleanValue()) {
                    activity.loadHoroscope();
                }
            }
            default -> {
                ActivityWeatherAqiBase activity = (ActivityWeatherAqiBase) target;
                Integer resId = (Integer) value;
                int defaultId = ActivityWeatherAqiBase.DEFAULT_ID;
                Objects.requireNonNull(activity);
                // -1 means there is no background to apply. A null value throws here, because the
                // comparison unboxes resId.
                if (resId != -1) {
                    activity.getWindow().setBackgroundDrawableResource(resId);
                }
            }
        }
    }
}
