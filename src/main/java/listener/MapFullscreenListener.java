package listener;

import android.view.View;

import app.AppSettings;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/**
 * Fullscreen button of the JMA map: opens the map full screen, or closes it when it is shown
 * there. Taps in quick succession are dropped.
 */
public final class MapFullscreenListener implements View.OnClickListener {
    public final _JmaMapWebView view;

    public MapFullscreenListener(_JmaMapWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (AppSettings.isFastClick()) {
            return;
        }
        view.toggleFlag();
    }
}
