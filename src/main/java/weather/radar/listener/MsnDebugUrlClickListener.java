/*
 * Parses the text of _MsnRadarMapWebView's debug URL TextView with UriConverter.parse and hands it
 * to an ACTION_VIEW intent, so another activity can display it.
 */
package weather.radar.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.AppSettings;
import com.tencent.shadow.core.runtime.UriConverter;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

public final class MsnDebugUrlClickListener implements View.OnClickListener {
    public final _MsnRadarMapWebView mapView;

    public MsnDebugUrlClickListener(_MsnRadarMapWebView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        if (!AppSettings.isFastClick()) {
            _MsnRadarMapWebView mapView = this.mapView;
            Uri parse = UriConverter.parse(mapView.binding.baseRadarMapTvDebugUrl.getText().toString());
            try {
                // If no activity can handle that URI, the ActivityNotFoundException is caught and
                // the click has no effect.
                mapView.getContext().startActivity(new Intent("android.intent.action.VIEW", parse));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
