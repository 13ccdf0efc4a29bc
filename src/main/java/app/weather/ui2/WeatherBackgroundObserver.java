package app.weather.ui2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;

import app.common.AppPreferences;
import app.config.RadarProviders;
import app.tree.CityEntry;
import app.tree.CityManager;

import java.util.Objects;

/**
 * Shared observer; {@code kind} 0 applies a window background resource to the
 * hourly screen, any other kind points the radar view at the observed city, or
 * at the current city when none is given.
 */
public final class WeatherBackgroundObserver implements Observer {

    /**
     * 0 selects the hourly branch; any other value selects the radar branch, which needs an
     * ActivityMsnRadarBase.
     */
    public final int kind;
    public final BaseActivity activity;

    public WeatherBackgroundObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0 -> {
                ActivityWeatherHourly activity = (ActivityWeatherHourly) this.activity;
                Integer resId = (Integer) value;
                int defaultIndex = ActivityWeatherHourly.INITIAL_INDEX;
                Objects.requireNonNull(activity);
                // -1 keeps the current background, and a null value throws on unboxing.
                if (resId != -1) {
                    activity.getWindow().setBackgroundDrawableResource(resId);
                }
            }
            default -> {
                var radarActivity = (ActivityMsnRadarBase) activity;
                var entry = (CityEntry) value;
                int defaultId = ActivityMsnRadarBase.DEFAULT_ID;
                Objects.requireNonNull(radarActivity);
                // A null entry falls back to the stored current city. If that id matches no city,
                // the radar layer is left as it was.
                if (entry == null) {
                    var cityId = AppPreferences.getCurrentCityId();
                    var city = CityManager.getCity(cityId);
                    if (city != null) {
                        RadarProviders.radar.showCity(((ActivityMsnRadarBinding) radarActivity.viewBinding).radarRoot, city.data.cityId);
                    }
                } else {
                    // Only the city id reaches the radar map in either branch.
                    RadarProviders.radar.showCity(((ActivityMsnRadarBinding) radarActivity.viewBinding).radarRoot, entry.data.cityId);
                }
            }
        }
    }
}
