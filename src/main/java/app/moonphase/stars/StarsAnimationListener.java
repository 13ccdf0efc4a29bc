/*
 * Each animation frame stores the animated fraction, from 0 to 1, as the view's twinkle phase, and
 * the view's startTime serves as the time of the last redraw.
 */
package app.moonphase.stars;

import android.animation.ValueAnimator;

import com.fenvaro.jpweatherinfo.moon_phase.stars.StarsTwinkledView;

public final class StarsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarsTwinkledView view;

    public StarsAnimationListener(StarsTwinkledView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.twinklePhase = animation.getAnimatedFraction();
        long now = System.currentTimeMillis();
        // Redraw at most once every 16 ms.
        if (now - this.view.startTime > 16) {
            this.view.invalidate();
            // The clock is read again after invalidate rather than reusing now.
            this.view.startTime = System.currentTimeMillis();
        }
    }
}
