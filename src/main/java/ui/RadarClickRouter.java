package ui;

import android.view.View;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

/**
 * Shared click listener; kind selects the handler that runs on target. Kind 9: the rain layer
 * button of the radar card.
 */
public final class RadarClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RadarClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9: {
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                layout.selectLayer(2);
                layout.showControls();
                layout.layerArrowFlipped = false;
                break;
            }
            default:
                break;
        }
    }
}
