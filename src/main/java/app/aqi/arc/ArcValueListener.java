/*
 * Copies each frame's animated Integer into AqiArcView.aqiValue and posts a redraw; the animator
 * must yield Integer values, as ofInt in animateTo does.
 */
package app.aqi.arc;

import android.animation.ValueAnimator;

public final class ArcValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final AqiArcView arcView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AqiArcView arcView = this.arcView;
        arcView.aqiValue = (Integer) animation.getAnimatedValue();
        arcView.postInvalidate();
    }

    public ArcValueListener(AqiArcView arcView) {
        this.arcView = arcView;
    }
}
