/*
 * Click handler that HourlyForecastAdapter creates for each bound hourly row with weather, keeping
 * that row's holder and HourlyWeather so the click opens the hourly weather screen keyed by the
 * weather's id.
 */
package app.weather.main;

import android.view.View;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHourly;

import model.HourlyWeather;
import app.weather.launch.ActivityLauncher;

public final class HourlyItemClickListener implements View.OnClickListener {
    public final HourlyForecastAdapter.HourlyViewHolder holder;
    public final HourlyWeather item;

    public HourlyItemClickListener(HourlyForecastAdapter.HourlyViewHolder holder, HourlyWeather item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Opens the hourly screen at the item using the adapter's context, not the clicked
        // view's.
        ActivityLauncher.startActivityWithAdsAndKey(holder.adapter.context,
                ActivityWeatherHourly.class, item.id);
    }
}
