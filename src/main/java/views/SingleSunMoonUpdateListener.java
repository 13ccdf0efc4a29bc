package views;

import android.animation.ValueAnimator;

import com.fenvaro.weather.view.widget.view.SingleSunMiroVio;

/**
 * Draws the sun or moon arc's progress growing from the start as the animation runs.
 */
public final class SingleSunMoonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SingleSunMiroVio view;

    public SingleSunMoonUpdateListener(SingleSunMiroVio view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progressScale = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
