/*
 * Builds a LayerSelectDialog from _WindyRadarMapWebView's layer list and shows it. The list is
 * sorted by order, copied into the dialog, and given the current selection and the view's
 * layerClickListener, so a choice in the dialog goes back to the view.
 */
package weather.radar.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;
import nordeza.LayerSelectDialog;

import java.util.Collections;
import java.util.Objects;

public final class WindyLayerDialogClickListener implements View.OnClickListener {

    public final _WindyRadarMapWebView mapView;

    public WindyLayerDialogClickListener(_WindyRadarMapWebView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _WindyRadarMapWebView mapView = this.mapView;
            int i = _WindyRadarMapWebView.DEFAULT_LAYER_ID;
            Objects.requireNonNull(mapView);
            LayerSelectDialog layerSelectDialog = new LayerSelectDialog();
            // Sorting and copying both happen under the list's lock, so code that locks the same
            // list cannot change it between the two steps. The sort also reorders the view's own
            // list in place.
            synchronized (mapView.layerItems) {
                Collections.sort(mapView.layerItems, new WindyLayerOrderComparator());
                layerSelectDialog.layers.addAll(mapView.layerItems);
                layerSelectDialog.selectedKey = mapView.selectedLayerType;
                layerSelectDialog.listener = mapView.layerClickListener;
            }
            // The view's context must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            layerSelectDialog.show(((AppCompatActivity) mapView.getContext()).getSupportFragmentManager(), "_RadarWebViewLayerDialog");
        }
    }
}
