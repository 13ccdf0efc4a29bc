/*
 * Copies each frame's animated Float into AqiArcView.sweepAngle and posts a redraw; the animator
 * must yield Float values, as the ofFloat animator in animateTo does.
 */
package app.aqi.arc;

import android.animation.ValueAnimator;

public final class ArcSweepListener implements ValueAnimator.AnimatorUpdateListener {
    public final AqiArcView arcView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AqiArcView arcView = this.arcView;
        arcView.sweepAngle = (Float) animation.getAnimatedValue();
        arcView.postInvalidate();
    }

    public ArcSweepListener(AqiArcView arcView) {
        this.arcView = arcView;
    }
}
