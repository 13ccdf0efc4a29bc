package listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/**
 * The layer button of the JMA map: swaps the button column for the layer list.
 */
public final class MapTypeToggleListener implements View.OnClickListener {
    public final _JmaMapWebView view;

    public MapTypeToggleListener(_JmaMapWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.binding.baseJmaWebDivBtn.setVisibility(View.GONE);
        view.binding.baseJmaWebDivSettings.setVisibility(View.VISIBLE);
    }
}
