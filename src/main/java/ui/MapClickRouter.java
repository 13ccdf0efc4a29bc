package ui;

import android.view.View;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.util.Locale;

/**
 * Shared click listener; kind selects the handler that runs on target. Kind 6: the locate button
 * of the radar card puts the city's marker back in the middle of the map.
 */
public final class MapClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MapClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                layout.resetLayerView();
                if (layout.radarWebView != null && !(layout.latitude == -1 && layout.longitude == -1)) {
                    layout.radarWebView.loadUrl(String.format(Locale.US, "javascript:showMarkerAutoSearch(%.5f,%.5f,'');", layout.latitude, layout.longitude));
                }
                break;
            }
            default:
                break;
        }
    }
}
