/*
 * Writes each frame's animated Float into the public sweepAngle field of GradualAqiArcView and
 * posts a redraw, so the animator it is attached to must produce Float values.
 */
package app.aqi.arc;

import android.animation.ValueAnimator;

import com.fenvaro.air.widget.GradualAqiArcView;

public final class GradualArcSweepListener implements ValueAnimator.AnimatorUpdateListener {
    public final GradualAqiArcView gradualArcView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        GradualAqiArcView gradualArcView = this.gradualArcView;
        gradualArcView.sweepAngle = (Float) animation.getAnimatedValue();
        gradualArcView.postInvalidate();
    }

    public GradualArcSweepListener(GradualAqiArcView gradualArcView) {
        this.gradualArcView = gradualArcView;
    }
}
