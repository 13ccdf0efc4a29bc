/*
 * Maps the tapped row of the layer list to a layer type string. It gives that string to the map
 * view, then asks the view to leave the layer list.
 */
package listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaMapWebWidgetsBinding;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/**
 * A row of the JMA map's layer list: shows that layer and closes the list.
 */
public final class MapTypeSelectListener implements View.OnClickListener {
    public final _JmaMapWebView view;

    public MapTypeSelectListener(_JmaMapWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The row is found by comparing the tapped view with each row's root in the map's binding.
        BaseViewJmaMapWebWidgetsBinding b = view.binding;
        String type;
        if (v == b.baseJmaWebBtnTypeWarning.getRoot()) {
            type = "loadWarningData";
        } else if (v == b.baseJmaWebBtnTypeHimawari.getRoot()) {
            type = "loadHimawariData";
        } else if (v == b.baseJmaWebBtnTypeTide.getRoot()) {
            type = "loadTideLevelData";
        } else if (v == b.baseJmaWebBtnTypeVolcano.getRoot()) {
            type = "loadVolcanoData";
        } else if (v == b.baseJmaWebBtnTypeEarthquake.getRoot()) {
            type = "loadEarthquakeData";
        } else {
            // Any view that matches none of the five rows falls through to the typhoon layer.
            type = "loadTyphoonData";
        }
        view.setType(type);
        // The type is set first; isReady is the same call the list's close button makes.
        view.isReady();
    }
}
