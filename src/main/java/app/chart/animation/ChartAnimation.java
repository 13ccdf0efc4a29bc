package app.chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Plays a chart's entry animation: the progress goes from 0 to 1 over duration ms after startDelay,
 * through interpolator, redrawing the chart on each frame, and endAction runs once it has finished.
 */
public class ChartAnimation {
    public TimeInterpolator interpolator;
    public long startDelay;
    public long duration = 1000;
    public Runnable endAction;
    /** Current progress, 0 to 1; 1 when no animation has been played. */
    public float progress = 1f;
    private ValueAnimator animator;

    /** Starts the animation on chart, redrawing it on every frame. */
    public void play(View chart) {
        cancel();
        this.chart = chart;
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            chart.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 1f;
                chart.invalidate();
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    /** The chart this animation was last shown on, for animateUpdate. */
    public View chart;
    /** Per data set, the values drawn before and after an update, or null for an entry animation. */
    public java.util.List fromValues;
    public java.util.List toValues;

    /** Replays the animation on chart, from each data set's old values to its new ones. */
    public void animateUpdate(java.util.List from, java.util.List to) {
        fromValues = from;
        toValues = to;
        if (chart != null) {
            play(chart);
        }
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    public void cancel() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
