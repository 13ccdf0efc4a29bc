/*
 * Refreshes the dialog's wind readout when a daily page is selected. The DailyForecast at that
 * position supplies data points 13 to 16, which are formatted into windForceText and animated on
 * windDirectionView. No forecast is cached, so the list is the only source.
 */
package app.forecast;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.common.WeatherFormat;
import model.DailyForecast;
import model.DataPoint;

public final class ForecastPageListener extends ViewPager2.OnPageChangeCallback {
    public final WindForecastDialog fragment;
    public final List pages;

    public ForecastPageListener(WindForecastDialog fragment, List pages) {
        super();
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions outside the list are ignored, and the readout keeps its last values.
        if (pages.size() > position && position >= 0) {
            DailyForecast dailyForecast
                    = (DailyForecast) pages.get(position);
            DataPoint windBearing = dailyForecast.getDataPoint(15);
            DataPoint windForce = dailyForecast.getDataPoint(14);
            DataPoint windTemperature = dailyForecast.getDataPoint(13);
            // Point 15 gives the bearing text. Without it, point 16 is used, and without both the
            // text is empty.
            String windDirection = windBearing != null ? windBearing.value : "";
            if (windBearing == null) {
                DataPoint fallback = dailyForecast.getDataPoint(16);
                String wind = fallback != null ? fallback.value : "";
                windDirection = wind;
            }
            // Points 13 and 14 must both exist. Their values are parsed as numbers, so non-numeric
            // text throws NumberFormatException.
            if (windTemperature != null && windForce != null) {
                String temp = WeatherFormat.getWindDirection(windForce.value) + " " + WeatherFormat.formatWindSpeed(fragment.windForceText.getContext(),
                        WeatherFormat.convertWindSpeed(Double.parseDouble(windTemperature.value)));
                fragment.windForceText.setText(temp);
                fragment.windDirectionView.animateTo(windDirection, WeatherFormat.formatTemperature(windTemperature.value), Float.parseFloat(windForce.value));
            }
        }
    }
}
