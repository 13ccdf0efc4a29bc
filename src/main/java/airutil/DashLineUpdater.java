package airutil;

import android.animation.ValueAnimator;

import com.fenvaro.air.widget.AqiDashLineView;

/**
 * Moves the marker of a level bar along with the animator's value, from 0 to 1.
 */
public final class DashLineUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AqiDashLineView view;

    public DashLineUpdater(AqiDashLineView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setOffset((Float) animation.getAnimatedValue());
    }
}
