/*
 * On each animator frame, copies the animated fraction, 0 to 1, into the moon view's progress
 * field and invalidates the view so it redraws.
 */
package mirovio.animation;

import android.animation.ValueAnimator;

import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonBlackBackView;

public final class BlackBackFractionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MoonBlackBackView view;

    public BlackBackFractionUpdater(MoonBlackBackView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.progress = valueAnimator.getAnimatedFraction();
        view.invalidate();
    }
}
