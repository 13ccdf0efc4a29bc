/*
 * Dialog click handler that maps the chosen option to a background resource, applies it to the
 * main activity's window decor view, and publishes the resource through SettingsObserver.
 */
package app.weather.ui2;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import app.common.BackgroundTransition;
import app.weather.launch.WeatherIconUtils;
import observers.SettingsObserver;

/**
 * Applies the picked background to the main screen's window, falling back to
 * the alternative resource if the first one fails, and reports the choice.
 */
public final class BackgroundPickerListener implements DialogInterface.OnClickListener {

    public final ActivityWeatherMain activity;

    public BackgroundPickerListener(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes backgroundValues, so it must stay within the options the dialog was built
        // from.
        int background = WeatherIconUtils.getBackgroundDrawable(activity.backgroundValues[which]);
        try {
            Drawable previousBackground = activity.getWindow().getDecorView().getBackground();
            // If a background already exists, the change is cross-faded from it. If there is none,
            // there is nothing to fade from, so the drawable is set directly.
            if (previousBackground != null) {
                BackgroundTransition.crossFade(activity.getWindow().getDecorView(), previousBackground, activity.getDrawable(background));
            } else {
                activity.getWindow().getDecorView().setBackground(activity.getDrawable(background));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The retry uses the colour resource for the same option. If this path also throws,
            // the exception leaves onClick and nothing is notified.
            background = WeatherIconUtils.getBackgroundColor(activity.backgroundValues[which]);
            Drawable previousBackground = activity.getWindow().getDecorView().getBackground();
            if (previousBackground != null) {
                BackgroundTransition.crossFade(activity.getWindow().getDecorView(), previousBackground, activity.getDrawable(background));
            } else {
                activity.getWindow().getDecorView().setBackground(activity.getDrawable(background));
            }
        }
        // Observers receive whichever resource was applied in the end, the drawable or the colour.
        SettingsObserver.notifyChanged(background);
    }
}
