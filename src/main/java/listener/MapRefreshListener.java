package listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/**
 * Refresh button of the JMA map: loads the map page again.
 */
public final class MapRefreshListener implements View.OnClickListener {
    public final _JmaMapWebView view;

    public MapRefreshListener(_JmaMapWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.reloadOnNetworkChange();
    }
}
