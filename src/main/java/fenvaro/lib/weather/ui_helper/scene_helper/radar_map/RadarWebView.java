package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView a radar map card creates for its page; the card sets its clients and bridge.
 */
public class RadarWebView extends WebView {

    public RadarWebView(Context context) {
        super(context);
    }
}
