package anim;

import android.animation.ValueAnimator;

import com.fenvaro.weather.view.widget.UvIndexLineView;

/**
 * Grows the UV scale's marker from the start to its value as the animation runs.
 */
public final class LocationFinder implements ValueAnimator.AnimatorUpdateListener {
    public final UvIndexLineView view;

    public LocationFinder(UvIndexLineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.scale = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
