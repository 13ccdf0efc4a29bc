/*
 * Routes clicks from several unrelated screens through one View.OnClickListener class. The creator
 * passes a target and an action code, and onClick casts target to the type that code expects, then
 * runs that screen's handler. A code whose expected type does not match the target throws
 * ClassCastException at click time, not at construction. Codes 0 to 7 have their own cases, and
 * any other value falls to default, which treats the target as a GoWeatherRadarLayout.
 */
package app.weather.ui;

import android.view.View;

import airdata.DailyAirData;
import app.forecast.WindForecastDialog;
import app.home.holder.HeaderHolder;
import app.home.holder.VolcanoHolder;
import app.weather.launch.ActivityLauncher;
import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.base.ui.activity.ActivityBackgroundAlphaBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import datasource.WeatherDetailFragment;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import model.HourlyWeather;
import weather.ui.holder.VolcanoCardHolder;

/** Shared click listener; {@code action} selects the handler that runs on {@code target}. */
public final class WeatherClickRouterA implements View.OnClickListener {
    public final int action;
    public final Object target;

    public WeatherClickRouterA(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AqiDailyHolder aqiDailyHolder = (AqiDailyHolder) target;
                HashMap<Integer, DailyAirData> map = aqiDailyHolder.dailyDataMap;
                if (map != null) {
                    // Shows the entry under key 0. A map without that key passes null to
                    // setDailyData. When the map has not been set, the click does nothing.
                    aqiDailyHolder.dailyAdapter.setDailyData(0, map.get(0));
                    aqiDailyHolder.updateTabs();
                }
                break;
            case 1:
                HeaderHolder headerHolder = (HeaderHolder) target;
                // getSun may return null, for example before data is loaded; then no dialog is
                // shown.
                HourlyWeather hourlyWeather = headerHolder.dataManager.getSun();
                if (hourlyWeather != null) {
                    WindForecastDialog.showWindFrom(new WeakReference<>(headerHolder.itemView.getContext()), hourlyWeather.key, false);
                }
                break;
            case 2:
                ((ActivityBackgroundAlphaBase) target).onBackPressed();
                break;
            case 3:
                ((ActivitySettingWindowBase) target).onBackPressed();
                break;
            case 4:
                ((ActivityWeatherDataSourceBase) target).onBackPressed();
                break;
            case 5:
                ((ActivitySwitchDatasourceBase) target).onBackPressed();
                break;
            case 6:
                WeatherDetailFragment weatherDetailFragment = (WeatherDetailFragment) target;
                // While the OW source has not failed, the click is forwarded to owLayout's own
                // listener. After a failure, owCard is passed to refreshIfNeeded instead.
                if (!weatherDetailFragment.datasource.isFailedOW) {
                    weatherDetailFragment.binding.owLayout.callOnClick();
                } else {
                    weatherDetailFragment.refreshIfNeeded(weatherDetailFragment.binding.owCard);
                }
                break;
            case 7:
                VolcanoCardHolder volcanoCardHolder = (VolcanoCardHolder) target;
                // The cast to VolcanoHolder is how itemView is reached, so the target must also be
                // a VolcanoHolder or the cast throws.
                ActivityLauncher.startActivityWithAds(((VolcanoHolder) volcanoCardHolder).itemView.getContext(), ActivityJmaVolcano.class);
                break;
            default:
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) target;
                // Default case: selects radar layer 3, shows the controls and clears the
                // arrow-flipped flag, so the arrow is drawn unflipped afterwards.
                goWeatherRadarLayout.selectLayer(3);
                goWeatherRadarLayout.showControls();
                goWeatherRadarLayout.layerArrowFlipped = false;
                break;
        }
    }
}
