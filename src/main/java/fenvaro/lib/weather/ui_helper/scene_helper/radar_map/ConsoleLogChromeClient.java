/*
 * Forwards each JavaScript console message from the page to the debug log and reports it handled
 * by returning true.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("_GoWeatherMapView", "_GoWeatherMapView.onConsoleMessage: " + consoleMessage.message());
        return true;
    }
}
