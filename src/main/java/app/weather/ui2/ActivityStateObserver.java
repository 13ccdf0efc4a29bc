/*
 * Reacts to LiveData values for one of two screens, chosen by the type given at construction. Type
 * 0 treats the value as a drawable resource id and sets it as the JMA report window background.
 * Any other type treats the value as a city entry and shows that city on the windy radar layout.
 * The target must match the type, or the casts throw ClassCastException.
 */
package app.weather.ui2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;

import app.common.AppPreferences;
import app.forecast.FullScreenRadarDialog;
import app.config.RadarProviders;
import app.tree.CityEntry;
import app.tree.CityManager;

public final class ActivityStateObserver implements Observer, FullScreenRadarDialog.RadarHost {
    public final Object target;
    public final int type;

    public ActivityStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                ActivityJmaReport report = (ActivityJmaReport) target;
                Integer integer = (Integer) o;
                // -1 means no background to apply; a null Integer would throw when unboxed.
                if (integer.intValue() != -1) {
                    report.getWindow().setBackgroundDrawableResource(integer);
                }
                break;
            default:
                ActivityWeatherWindyRadarBase radarBase = (ActivityWeatherWindyRadarBase) target;
                CityEntry cityEntry = (CityEntry) o;
                // Without an entry, fall back to the current city.
                if (cityEntry == null) {
                    CityEntry currentEntry = CityManager.getCity(AppPreferences.getCurrentCityId());
                    // If the current city id has no entry either, the radar is left unchanged.
                    if (currentEntry != null) {
                        RadarProviders.windyRadar.showCity(((ActivityWeatherRadarBaseBinding) radarBase.binding).radarLayout, currentEntry.cityInfo.cityId);
                    }
                } else {
                    RadarProviders.windyRadar.showCity(((ActivityWeatherRadarBaseBinding) radarBase.binding).radarLayout, cityEntry.cityInfo.cityId);
                }
                break;
        }
    }
}
