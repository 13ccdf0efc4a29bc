/*
 * A slider that keeps a float value within min and max. config copies settings from a
 * SeekBarConfigBuilder, and getConfigBuilder copies the current values back into the same builder.
 * Touches go through trackTo, which turns the x position into a value. onDraw turns the value back
 * into an x position with thumbX, and rtl flips the fraction in both. The listener is called only
 * from touch handling; setProgress and config change the value silently.
 */
package com.fenvaro.weather.view.widget.seek;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import seekbar.SeekBarConfigBuilder;

/**
 * A horizontal slider from min to max. The part of the track before the thumb is drawn in the
 * second track colour; while the thumb is dragged a bubble above it shows the value, and the
 * value is drawn under the thumb otherwise. With rtl the bar runs from right to left.
 */
public class BubbleSeekBar extends View {

    /**
     * Told while the user drags the thumb: when the drag starts, on each change, and with the
     * final value when the finger lifts.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void onProgressFinished(int progress, float progressFloat);

        void onStartTracking();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created once and shared; each call to getConfigBuilder refills it.
     */
    private final SeekBarConfigBuilder configBuilder;
    private OnProgressChangedListener listener;

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean rtl;
    private int trackColor = 0xFFBDBDBD;
    private int secondTrackColor = 0xFF3F51B5;
    private int thumbColor = 0xFF3F51B5;
    private int thumbTextColor = 0xFF3F51B5;
    private int sectionTextColor = 0xFFBDBDBD;
    private int bubbleColor = 0xFF3F51B5;

    /**
     * These sizes are converted from dp (text from sp) to pixels once, in the constructor.
     */
    private final float trackSize;
    private final float secondTrackSize;
    private final float thumbRadius;
    /**
     * Also insets both ends of the track, so the enlarged thumb still fits inside the view at min
     * and max.
     */
    private final float thumbRadiusOnDragging;
    /**
     * The space for the bubble's diameter is kept above the track even when no drag is happening.
     */
    private final float bubbleRadius;
    private final float textSize;
    /**
     * True from the down event until the up or cancel event; it switches the thumb size and the
     * bubble.
     */
    private boolean dragging;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackSize = dp(2);
        secondTrackSize = dp(4);
        thumbRadius = dp(8);
        thumbRadiusOnDragging = dp(12);
        bubbleRadius = dp(16);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        configBuilder = new SeekBarConfigBuilder(this);
        // Writes the default values into the new builder.
        fillBuilder();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void fillBuilder() {
        configBuilder.min = min;
        configBuilder.max = max;
        configBuilder.progress = progress;
        configBuilder.rtl = rtl;
        configBuilder.trackColor = trackColor;
        configBuilder.secondTrackColor = secondTrackColor;
        configBuilder.thumbColor = thumbColor;
        configBuilder.thumbTextColor = thumbTextColor;
        configBuilder.sectionTextColor = sectionTextColor;
        configBuilder.bubbleColor = bubbleColor;
    }

    /**
     * The bar's settings, filled with its current values.
     */
    public SeekBarConfigBuilder getConfigBuilder() {
        // Refilled first, so the returned builder shows any setProgress or config call made since
        // it was last handed out.
        fillBuilder();
        return configBuilder;
    }

    /**
     * Takes the builder's settings; a max not above min is raised to min + 1.
     */
    public void config(SeekBarConfigBuilder builder) {
        min = builder.min;
        // Keeps the range non-empty so that thumbX never divides by zero. For example, min 10 and
        // max 5 become min 10 and max 11.
        max = builder.max > builder.min ? builder.max : builder.min + 1;
        rtl = builder.rtl;
        trackColor = builder.trackColor;
        secondTrackColor = builder.secondTrackColor;
        thumbColor = builder.thumbColor;
        thumbTextColor = builder.thumbTextColor;
        sectionTextColor = builder.sectionTextColor;
        bubbleColor = builder.bubbleColor;
        // The value is clamped after min and max are set, so it fits the new range.
        progress = clamp(builder.progress);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the value, kept within min and max; listeners are not told.
     */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
    }

    public int getProgress() {
        // Math.round rounds halves up: 49.5 becomes 50.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the bubble diameter plus the dragged-thumb diameter, plus one line of text and
        // the padding.
        int height = (int) (bubbleRadius * 2 + thumbRadiusOnDragging * 2 + textSize + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadiusOnDragging;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadiusOnDragging;
    }

    private float thumbX() {
        // With min 0, max 100 and progress 25, the fraction is 0.25, or 0.75 with rtl. On a track
        // from 20 to 220 the thumb sits at 70, or at 170 with rtl.
        float fraction = (progress - min) / (max - min);
        if (rtl) {
            fraction = 1f - fraction;
        }
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    private float trackY() {
        // The track lies below the bubble area, one dragged-thumb radius down.
        return getPaddingTop() + bubbleRadius * 2 + thumbRadiusOnDragging;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float x = thumbX();
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(trackColor);
        paint.setStrokeWidth(trackSize);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);

        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(secondTrackSize);
        // The second colour runs from the start end (left, or right with rtl) to the thumb.
        canvas.drawLine(rtl ? trackRight() : trackLeft(), y, x, y, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, dragging ? thumbRadiusOnDragging : thumbRadius, paint);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = String.valueOf(getProgress());
        if (dragging) {
            // The bubble's centre is one radius below the top padding, straight above the thumb.
            float cy = getPaddingTop() + bubbleRadius;
            paint.setColor(bubbleColor);
            canvas.drawCircle(x, cy, bubbleRadius, paint);
            paint.setColor(0xFFFFFFFF);
            // Lowering the baseline by a third of the text size roughly centres the digits in the
            // bubble.
            canvas.drawText(text, x, cy + textSize / 3f, paint);
        } else {
            paint.setColor(thumbTextColor);
            canvas.drawText(text, x, y + thumbRadiusOnDragging + textSize, paint);
        }

        paint.setColor(sectionTextColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // The min label sits at the left end and the max label at the right end; rtl swaps them.
        canvas.drawText(String.valueOf(Math.round(rtl ? max : min)), getPaddingLeft(), y + thumbRadiusOnDragging + textSize, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(Math.round(rtl ? min : max)), getWidth() - getPaddingRight(), y + thumbRadiusOnDragging + textSize, paint);
    }

    private void trackTo(float touchX) {
        float width = trackRight() - trackLeft();
        // Before layout the track width can be zero or negative, so the fraction is set to 0
        // instead of dividing.
        float fraction = width <= 0 ? 0f : (touchX - trackLeft()) / width;
        // Touches beyond either end of the track pin the value to that end.
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (rtl) {
            fraction = 1f - fraction;
        }
        // For example, with min 0 and max 100, a touch a quarter of the way along gives 25, or 75
        // with rtl.
        progress = clamp(min + (max - min) * fraction);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the drag as a scroll while the thumb moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                if (listener != null) {
                    listener.onStartTracking();
                }
                // The thumb jumps to the touch point at once, so a tap also sets the value.
                trackTo(event.getX());
                if (listener != null) {
                    listener.onProgressChanged(getProgress(), progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getX());
                if (listener != null) {
                    listener.onProgressChanged(getProgress(), progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The parent may intercept touches again after the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.onProgressFinished(getProgress(), progress);
                }
                // A click is performed only on a real lift of the finger, not on a cancel.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
