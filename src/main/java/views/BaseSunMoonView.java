package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.DailyForecast;

/**
 * Base of the sun and moon arc views. It holds the two rise/set labels that size the arc and the
 * share of the sun's and the moon's passage already travelled, both taken from one day's forecast.
 */
public abstract class BaseSunMoonView extends View {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The formatted sunrise and sunset times. The subclass draws nothing while either is null.
     */
    public String firstLabel;
    public String secondLabel;

    /**
     * Shares of the passage from rise to set, 0 before the rise and 1 after the set.
     */
    public float sunProgress;
    public float moonProgress;

    /**
     * Multiplies both shares; 1 draws them as they are.
     */
    public float progressScale = 1f;

    public BaseSunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the rise and set times of the forecast, formats the sun's with the given format and
     * works out how far the sun and the moon have travelled now.
     */
    public void setDailyData(DailyForecast forecast, SimpleDateFormat format) {
        if (forecast == null) {
            return;
        }
        long now = System.currentTimeMillis();
        firstLabel = format.format(new Date(forecast.sunriseTime));
        secondLabel = format.format(new Date(forecast.sunsetTime));
        sunProgress = passage(forecast.sunriseTime, forecast.sunsetTime, now);
        // A moon that sets before it rises sets on the next day.
        long moonset = forecast.moonsetTime;
        if (forecast.moonriseTime != 0 && moonset != 0 && moonset < forecast.moonriseTime) {
            moonset += DAY_MILLIS;
        }
        moonProgress = (forecast.moonriseTime == 0 || moonset == 0) ? 0f
                : passage(forecast.moonriseTime, moonset, now);
        invalidate();
    }

    /**
     * The sun and moon dialog's name for setDailyData.
     */
    public void bindForecast(DailyForecast forecast, SimpleDateFormat format) {
        setDailyData(forecast, format);
    }

    private static float passage(long rise, long set, long now) {
        if (now <= rise) {
            return 0f;
        }
        if (now >= set || set <= rise) {
            return 1f;
        }
        return (float) (now - rise) / (float) (set - rise);
    }
}
