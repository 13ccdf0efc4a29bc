package listeners;

import android.view.View;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

/**
 * Shared click listener; kind selects the handler that runs on target. Kind 6: the wind layer
 * button of the radar card.
 */
public final class RoutingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RoutingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                layout.selectLayer(1);
                layout.showControls();
                layout.layerArrowFlipped = false;
                break;
            }
            default:
                break;
        }
    }
}
