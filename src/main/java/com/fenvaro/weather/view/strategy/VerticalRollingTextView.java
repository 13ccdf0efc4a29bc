/*
 * Shows one item of a banner adapter on a single line and rolls it upward to the next.
 * startScrolling waits one interval, then rollTask stamps the start time and hands off to
 * frameTask. frameTask runs on each animation frame: it turns elapsed time into rollProgress, and
 * at the end of a roll it advances currentIndex and schedules the next rollTask. onDraw reads
 * currentIndex and rollProgress to draw the current item shifted up and the next item coming in
 * below it. stopScrolling cancels both tasks; it runs on detach and when new items are set.
 */
package com.fenvaro.weather.view.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import banner.BaseBannerAdapter;

/**
 * One line of text that rolls upward to the next item of its adapter every few seconds, used for
 * the weather alert titles in the main screen header.
 */
public class VerticalRollingTextView extends View {
    /**
     * Supplies the item count and each item's text; both tasks and onDraw check it for null and
     * for a count of zero.
     */
    public BaseBannerAdapter<?> adapter;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the item at rest. frameTask wraps it by the item count, and onDraw takes it modulo
     * the count again, so it stays in range if the adapter shrank.
     */
    public int currentIndex;
    /** 0 while an item rests, rising to 1 while it rolls out and the next rolls in. */
    public float rollProgress;
    /**
     * Both tasks check this, so a task that was already dispatched after stopScrolling does
     * nothing.
     */
    public boolean scrolling;
    /**
     * Milliseconds an item rests before the next roll starts; rollDuration is how long one roll
     * lasts.
     */
    public long interval = 3000L;
    public long rollDuration = 400L;
    /**
     * Wall-clock millisecond time at which the current roll began; frameTask measures progress
     * from it.
     */
    public long rollStart;

    public final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // With no items or one item there is nothing to roll to, so the chain stops until
            // startScrolling is called again.
            if (!scrolling || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            rollStart = System.currentTimeMillis();
            postOnAnimation(frameTask);
        }
    };

    public final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || adapter == null || adapter.getCount() == 0) {
                return;
            }
            // Fraction of the roll done. For example, 200 ms after rollStart with a 400 ms
            // duration, p is 0.5 and the item is half a line up.
            float p = (System.currentTimeMillis() - rollStart) / (float) rollDuration;
            // When the roll completes, progress resets and the index wraps: with 3 items, index 2
            // becomes 0. The next roll is then scheduled one interval later.
            if (p >= 1f) {
                rollProgress = 0f;
                currentIndex = (currentIndex + 1) % adapter.getCount();
                invalidate();
                postDelayed(rollTask, interval);
            } else {
                rollProgress = p;
                invalidate();
                // The roll is not finished yet, so this task runs again on the next frame.
                postOnAnimation(this);
            }
        }
    };

    public VerticalRollingTextView(Context context) {
        this(context, null);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFFFFFFFF);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        // Layout is requested because onMeasure derives the view's height from the text size.
        requestLayout();
    }

    /**
     * Sets the items without restarting the roll: the view shows the first item and waits for
     * startScrolling.
     */
    public void setDataSetAdapterQuiet(BaseBannerAdapter<?> adapter) {
        // Pending tasks are cancelled first, so no roll of the old items carries on with the new
        // adapter.
        stopScrolling();
        this.adapter = adapter;
        this.currentIndex = 0;
        this.rollProgress = 0f;
        requestLayout();
        invalidate();
    }

    public void startScrolling() {
        stopScrolling();
        scrolling = true;
        // With one item, scrolling is set but no roll is posted.
        if (adapter != null && adapter.getCount() > 1) {
            postDelayed(rollTask, interval);
        }
    }

    public void stopScrolling() {
        scrolling = false;
        removeCallbacks(rollTask);
        removeCallbacks(frameTask);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Posted tasks are removed so they stop running once the view is off screen.
        stopScrolling();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height is one text line (descent minus the negative ascent) plus padding.
        // resolveSize lets the parent's spec limit it.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float lineHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text line vertically: top padding, plus half the spare height, minus the
        // ascent (which is negative).
        float baseline = getPaddingTop() + (lineHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        // With a 40 px line and progress 0.25, the current item moves up 10 px and the next item
        // is drawn 30 px below its baseline.
        float shift = rollProgress * lineHeight;
        canvas.save();
        // Clipping to the padded area hides the parts of both items that roll beyond the line.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawLine(canvas, adapter.getText(currentIndex % count), baseline - shift, width);
        if (rollProgress > 0f) {
            drawLine(canvas, adapter.getText((currentIndex + 1) % count), baseline - shift + lineHeight, width);
        }
        canvas.restore();
    }

    public void drawLine(Canvas canvas, CharSequence text, float y, float width) {
        // Long text is cut at the end with an ellipsis so it fits the padded width.
        CharSequence shown = TextUtils.ellipsize(text, textPaint, width, TextUtils.TruncateAt.END);
        canvas.drawText(shown, 0, shown.length(), getPaddingLeft(), y, textPaint);
    }
}
