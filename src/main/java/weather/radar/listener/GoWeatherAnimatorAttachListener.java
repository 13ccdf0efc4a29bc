/*
 * Ties the map view's progressAnimator to window attachment: it starts when the view is attached
 * to a window and is cancelled when the view is detached, so it runs only while attached.
 */
package weather.radar.listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherAnimatorAttachListener implements View.OnAttachStateChangeListener {

    public final _GoWeatherMapView mapView;

    public GoWeatherAnimatorAttachListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.mapView.progressAnimator.start();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.mapView.progressAnimator.cancel();
    }
}
