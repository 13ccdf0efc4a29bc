/*
 * Keeps a wind readout in step with the pager. Each selected page's hourly forecast is stored in
 * the dialog's cachedForecast. Data points 13 to 16 of that forecast are then formatted into
 * windForceText and animated on windDirectionView.
 */
package app.forecast;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.common.WeatherFormat;
import model.DataPoint;
import model.HourlyWeather;

public final class DailyPageListener extends ViewPager2.OnPageChangeCallback {
    public final WindForecastDialog fragment;
    public final List pages;

    public DailyPageListener(WindForecastDialog fragment, List pages) {
        super();
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public final void onPageSelected(int position) {
        // An out-of-range position leaves cachedForecast unchanged, so the forecast cached before
        // is rendered again.
        if (pages.size() > position && position >= 0) {
            fragment.cachedForecast = (HourlyWeather) pages.get(position);
        }
        HourlyWeather forecast = fragment.cachedForecast;
        if (null == forecast)
            return;
        DataPoint windBearing = forecast.getDataPoint(15);
        DataPoint windForce = fragment.cachedForecast.getDataPoint(14);
        DataPoint windTemperature = fragment.cachedForecast.getDataPoint(13);
        // The bearing text comes from point 15, else from point 16, else it stays empty.
        String windDirection = windBearing != null ? windBearing.value : "";
        if (windBearing == null) {
            DataPoint fallback = fragment.cachedForecast.getDataPoint(16);
            String wind = fallback != null ? fallback.value : "";
            windDirection = wind;
        }
        // Nothing is drawn unless points 13 and 14 both exist. A non-numeric value in either one
        // makes the parse calls throw NumberFormatException.
        if (windTemperature != null && windForce != null) {
            String temp = WeatherFormat.getWindDirection(windForce.value) + " " + WeatherFormat.formatWindSpeed(fragment.windForceText.getContext(),
                    WeatherFormat.convertWindSpeed(Double.parseDouble(windTemperature.value)));
            fragment.windForceText.setText(temp);
            fragment.windDirectionView.animateTo(windDirection, WeatherFormat.formatTemperature(windTemperature.value), Float.parseFloat(windForce.value));
        }
    }
}
