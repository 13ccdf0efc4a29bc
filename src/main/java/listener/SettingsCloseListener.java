package listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/**
 * Close button of the JMA map's layer list: back to the button column.
 */
public final class SettingsCloseListener implements View.OnClickListener {
    public final _JmaMapWebView view;

    public SettingsCloseListener(_JmaMapWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.isReady();
    }
}
