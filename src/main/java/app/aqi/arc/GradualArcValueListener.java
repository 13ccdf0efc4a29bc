/*
 * Writes each frame's animated Integer into the public aqiValue field of GradualAqiArcView and
 * posts a redraw, so the animator it is attached to must produce Integer values.
 */
package app.aqi.arc;

import android.animation.ValueAnimator;

import com.fenvaro.air.widget.GradualAqiArcView;

public final class GradualArcValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final GradualAqiArcView gradualArcView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        GradualAqiArcView gradualArcView = this.gradualArcView;
        gradualArcView.aqiValue = (Integer) animation.getAnimatedValue();
        gradualArcView.postInvalidate();
    }

    public GradualArcValueListener(GradualAqiArcView gradualArcView) {
        this.gradualArcView = gradualArcView;
    }
}
