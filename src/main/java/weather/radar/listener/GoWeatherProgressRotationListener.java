/*
 * Spins the progress bar once per animation cycle by scaling the animated fraction to degrees: a
 * fraction of 0.25 gives 90 degrees, and 1.0 gives a full 360.
 */
package weather.radar.listener;

import android.animation.ValueAnimator;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

public final class GoWeatherProgressRotationListener implements ValueAnimator.AnimatorUpdateListener {

    public final _GoWeatherMapView mapView;

    public GoWeatherProgressRotationListener(_GoWeatherMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.mapView.binding.baseRadarMapProgressBar.setRotation(valueAnimator.getAnimatedFraction() * 360.0f);
    }
}
