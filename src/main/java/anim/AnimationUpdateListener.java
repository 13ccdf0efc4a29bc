/*
 * A ValueAnimator calls onAnimationUpdate on each frame, and each call stores the animated value
 * on the view and then asks it to redraw.
 */
package anim;

import android.animation.ValueAnimator;

import com.fenvaro.weather.view.widget.view.WindDirectionView;

/**
 * Moves the wind direction needle to each animated angle.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindDirectionView view;

    public AnimationUpdateListener(WindDirectionView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Float values; any other value type throws
        // ClassCastException.
        view.currentValue = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
