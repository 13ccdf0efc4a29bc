package com.fenvaro.jpweatherinfo.moon_phase.moon_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.moon.MoonIllumination;

import moon.MoonDataBuilder;

/**
 * Draws the moon as it looks at the shown time: the lit part bounded by the limb and the
 * terminator, from the computed illuminated fraction and whether the moon waxes or wanes. The
 * time can move on by itself (auto-scroll: mirovio.animation.MoonLayoutTicker posts tickRunnable
 * every 50 ms while autoScrolling is set), and a time change can be animated.
 */
public class MoonPhaseLayout extends FrameLayout {
    /** Told when the shown day changes. */
    public interface Callback {
        void onMoonTimeChanged(long time);
    }

    /** Time added by each auto-scroll tick: two hours. */
    public static final long TICK_STEP = 2L * 3600L * 1000L;

    public boolean autoScrolling;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable = () -> setMoonTime(getMoonLastTime() + TICK_STEP, false, true);
    public Callback callback;

    private long moonTime = System.currentTimeMillis();
    private double fraction;
    private boolean waxing;
    private boolean showBackground;
    private ValueAnimator animator;
    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path litPath = new Path();
    private final RectF oval = new RectF();

    public MoonPhaseLayout(Context context) {
        this(context, null);
    }

    public MoonPhaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        litPaint.setColor(Color.parseColor("#FFF4F1D0"));
        darkPaint.setColor(Color.parseColor("#FF2A2E3A"));
        glowPaint.setColor(Color.parseColor("#33F4F1D0"));
        computePhase(moonTime);
    }

    /** Shows or hides the soft halo drawn behind the moon. */
    public void setBackground(boolean show) {
        showBackground = show;
        invalidate();
    }

    public void setMoonDayChangeListener(Callback callback) {
        this.callback = callback;
    }

    public long getMoonLastTime() {
        return moonTime;
    }

    public void setTime(long time, boolean animate, boolean notify) {
        setMoonTime(time, animate, notify);
    }

    /**
     * Shows the moon of the time; with animate the phase moves there over 600 ms.
     */
    public void setMoonTime(long time, boolean animate, boolean notify) {
        long from = moonTime;
        moonTime = time;
        stopAnimation();
        if (notify && callback != null) {
            callback.onMoonTimeChanged(time);
        }
        if (animate && from != time && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(600);
            animator.addUpdateListener(a -> {
                float f = a.getAnimatedFraction();
                computePhase(from + (long) ((time - from) * (double) f));
                invalidate();
            });
            animator.start();
        } else {
            computePhase(time);
            invalidate();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(tickRunnable);
    }

    /** Back to the present moment. */
    public void reset() {
        stopAutoScroll();
        setMoonTime(System.currentTimeMillis(), true, true);
    }

    private void computePhase(long time) {
        MoonIllumination illumination = MoonDataBuilder.illuminationAt(time);
        fraction = illumination.fraction;
        waxing = illumination.phase < 0.0;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) * 0.35f;
        if (r <= 0f) {
            return;
        }
        if (showBackground) {
            canvas.drawCircle(cx, cy, r * 1.25f, glowPaint);
        }
        canvas.drawCircle(cx, cy, r, darkPaint);
        // The lit part: half the disc on the sun's side, plus or minus half an ellipse whose
        // half-width is r * |1 - 2 * fraction| (the terminator). Waxing, the right side is lit.
        float rx = (float) (r * Math.abs(1.0 - 2.0 * fraction));
        litPath.reset();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sign = waxing ? 1f : -1f;
        // Limb: from the top, around the lit side to the bottom.
        litPath.arcTo(oval, -90f, 180f * sign, true);
        // Terminator: back from the bottom to the top along the ellipse; it bulges to the dark
        // side when more than half is lit.
        oval.set(cx - rx, cy - r, cx + rx, cy + r);
        boolean gibbous = fraction > 0.5;
        litPath.arcTo(oval, 90f, (gibbous ? 180f : -180f) * sign, false);
        litPath.close();
        canvas.drawPath(litPath, litPaint);
    }
}
