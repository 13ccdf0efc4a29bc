package app.weather.ui;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;

/** Shared click listener; {@code action} selects the handler that runs on {@code target}. */
public final class WeatherClickRouter implements View.OnClickListener {
    public final Object target;
    public final int action;

    public WeatherClickRouter(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 5:
                // Back button of the notification and widget settings screens.
                ((ActivityWidgetNotificationBase) target).onBackPressed();
                break;
            case 8: {
                // The snow layer button of the radar card.
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                layout.selectLayer(3);
                layout.showControls();
                layout.layerArrowFlipped = false;
                break;
            }
            default:
                break;
        }
    }
}
