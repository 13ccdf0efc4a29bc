/*
 * Draws a compass dial for a wind direction in degrees, with an arrow and a heading line that turn
 * toward the current value and a title made of a label plus that value. onMeasure works out a
 * square dial size, a top padding for the title, and the dial centre and radius, and stores them
 * in fields that onDraw reads on every frame. animateTo stores the labels and the target, then
 * runs a one-second ValueAnimator from currentValue to the new value, with an
 * AnimationUpdateListener bound to this view; getVal exposes currentValue. onDraw paints in a
 * fixed order: the title, a dashed cross, the rotated arrow bitmap, the heading line and rim in a
 * frame turned so 0° points up, a shading circle, 240 tick marks, then sixteen compass point
 * labels.
 */
package com.fenvaro.weather.view.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.thonor.ctshttqyg.R;
import app.common.DensityUtils;
import listener.MultiActionClickListener;

import java.util.Locale;

import anim.AnimationUpdateListener;

/**
 * All layout fields are public and mutable, and onDraw assumes onMeasure has run; until then
 * viewSize, padding, centre and radius stay 0.
 */
public class WindDirectionView extends View {
    /**
     * Added to the raw value when the target is stored and when the title is formatted; the
     * animator itself runs on the raw value, so at 0 both agree.
     */
    public final static int DEFAULT_OFFSET = 0;
    public final Paint strokePaint  // Paint for drawing the border
            ;
    public final Paint dashPaint  // Paint for drawing dashed lines
            ;
    public final Paint textPaint  // Paint for drawing text
            ;
    public final Paint fillPaint  // Paint for the minor tick marks
            ;
    public final Rect textBounds  // Rectangle for measuring text bounds
            ;
    /**
     * Rebuilt on each onDraw while radius - 40 is positive, then set as the shader of
     * shadingPaint.
     */
    public RadialGradient radialGradient;
    public final Bitmap arrowBitmap;  // Bitmap for arrow image
    /**
     * Smaller of the measured width and height, or the one side that was specified; set in
     * onMeasure, and the dial and title are centred on viewSize / 2.
     */
    public int viewSize;  // Size of the view
    /**
     * Cancelled and replaced on every animateTo call, so only one animation runs at a time.
     */
    public ValueAnimator animator;  // Animator for animating to a new value
    /**
     * Compared by exact float equality with currentValue in onDraw to switch the title from
     * one-decimal text to its settled form.
     */
    public float targetValue = 0;  // Target value to animate to
    /**
     * Degrees clockwise from north: 0 points the arrow and heading line up and 90 points them
     * right; returned by getVal.
     */
    public float currentValue = 0;  // Current value being animated
    /**
     * Holds the canvas of the current onDraw call, and every drawing step in onDraw goes through
     * it.
     */
    public Canvas canvas;  // Canvas for custom drawing
    public String displayText = "N";  // TEXT to display
    /**
     * Height of the top band (30 dp) reserved for the title; the single-line title baseline sits
     * at padding / 2.
     */
    public int padding;
    public int centerX;
    /**
     * Set to padding + viewSize / 2, so the dial centre sits below the title band.
     */
    public int centerY;
    /**
     * Four fifths of compassOffset; ticks, cross lines and shading are inset from it by fixed
     * pixel amounts between 10 and 40 px.
     */
    public int radius;
    public final Paint arrowPaint;
    /**
     * Drawn before the value in the title, and alone on the first line when the title is split.
     */
    public String label = "";
    /**
     * Drawn only in the two-line title, after the value.
     */
    public String label1 = "";
    /**
     * viewSize * 3 / 6 rounds to the same integer as viewSize / 2, so padding + compassOffset
     * equals centerY and serves as the dial centre's y in onDraw.
     */
    public int compassOffset;
    public final Rect textBounds3;
    public final Rect textBounds4;
    public final Paint shadingPaint;

    public WindDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Renders this view through a software layer instead of the hardware pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, null);


        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.base_ic_wind_direction);
        // Create a Paint object for the border.
        Paint mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(context.getResources().getColor(android.R.color.holo_red_dark));

        // Initialize other Paint objects for drawing
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Draws the rim and the major and medium ticks with a 2.6 dp stroke.
        strokePaint.setStrokeWidth(DensityUtils.dpToPx( 2.6f));
        strokePaint.setColor(context.getResources().getColor(android.R.color.darker_gray));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.GRAY);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(DensityUtils.dpToPx(1.6f));
        dashPaint.setColor(Color.GRAY);
        dashPaint.setAlpha(200);
        dashPaint.setAntiAlias(true);
        // Dashes of 6 px with 6 px gaps, starting 2 px into the pattern; shared by the cross lines
        // and the heading line, and onDraw sets its colour before each use.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 2));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.dpToPx(16));
        textPaint.setColor(Color.parseColor("#4D4D4D"));

        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(context.getResources().getColor(android.R.color.holo_red_light));

        Paint circleFill = new Paint();
        circleFill.setStyle(Paint.Style.FILL);
        circleFill.setAntiAlias(true);
        circleFill.setColor(Color.GRAY);

        textBounds = new Rect();


        new Path();
        new Path();

        mainLabelPaint = new Paint();
        mainLabelPaint.setStyle(Paint.Style.FILL);
        mainLabelPaint.setAntiAlias(true);
        // Screens narrower than 480 dp get 14 dp letters and wider ones 16 dp; secondaryLabelPaint
        // below uses the same threshold.
        if (DensityUtils.getScreenWidthDp(getContext()) < 480.0f) {
            mainLabelPaint.setTextSize(DensityUtils.dpToPx(14));
        } else {
            mainLabelPaint.setTextSize(DensityUtils.dpToPx(16));
        }
        // Only the N letter is drawn with this paint; W is measured with it to space the W label.
        mainLabelPaint.setColor(context.getResources().getColor(android.R.color.holo_red_light));

        // Label paint for labels
        secondaryLabelPaint = new Paint();
        secondaryLabelPaint.setStyle(Paint.Style.FILL);
        secondaryLabelPaint.setAntiAlias(true);
        if (DensityUtils.getScreenWidthDp(getContext()) < 480.0f) {
            secondaryLabelPaint.setTextSize(DensityUtils.dpToPx(14));
        } else {
            secondaryLabelPaint.setTextSize(DensityUtils.dpToPx(16));
        }
        // This grey is overwritten in onDraw, which sets grey before E and W and blue before S.
        secondaryLabelPaint.setColor(context.getResources().getColor(android.R.color.darker_gray));

        // Rectangles for label bounds

        labelBounds = new Rect();
        new Rect();

        // Initialize paint objects for label text
        Paint labelTextFill = new Paint();
        labelTextFill.setStyle(Paint.Style.STROKE);
        labelTextFill.setAntiAlias(true);
        labelTextFill.setTextSize(120); // Text size
        labelTextFill.setColor(context.getResources().getColor(android.R.color.white)); // Text color

        degreeLabelPaint = new Paint();
        degreeLabelPaint.setStyle(Paint.Style.FILL);
        degreeLabelPaint.setAntiAlias(true);
        // Degree text takes three sizes: 12 dp below 480 dp screen width, 14 dp below 680 dp, and
        // 16 dp otherwise; a 600 dp wide screen gets 14 dp.
        if (DensityUtils.getScreenWidthDp(getContext()) < 480.0f) {
            degreeLabelPaint.setTextSize(DensityUtils.dpToPx(12));
        } else if (DensityUtils.getScreenWidthDp(getContext()) < 680.0f) {
            degreeLabelPaint.setTextSize(DensityUtils.dpToPx(14));
        } else {
            degreeLabelPaint.setTextSize(DensityUtils.dpToPx(16));
        }
        degreeLabelPaint.setColor(Color.GRAY);

        textBounds4 = new Rect();

        textBounds3 = new Rect();

        // Initialize the shadingPaint
        shadingPaint = new Paint();
        shadingPaint.setStyle(Paint.Style.FILL);
        shadingPaint.setAntiAlias(true);

        Paint gPaint = new Paint();
        gPaint.setStyle(Paint.Style.STROKE);
        gPaint.setAntiAlias(true);
        gPaint.setColor(context.getResources().getColor(android.R.color.holo_red_light));

        // Clicks go to a MultiActionClickListener built with this view and the value 7.
        setOnClickListener(new MultiActionClickListener(this, 7));
    }

    /**
     * Reused on every draw to measure degree text, so onDraw allocates no Rect for these
     * measurements.
     */
    public final Rect rect3 = new Rect();
    public final Rect rect4 = new Rect();

    /**
     * Both labels change at once, but the value moves over 1000 ms from whatever currentValue is
     * now. A second call mid-animation therefore starts from the partway value instead of
     * snapping. The listener only receives this view.
     */
    public final void animateTo(String label, String label1, float value) {
        this.label = label;
        this.label1 = label1;
        // Animates the displayed value to the target value.
        targetValue = DEFAULT_OFFSET + value;
        // Cancelling first keeps two animators from driving the same view at the same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentValue, value);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.start();
    }

    /**
     * Called when the view needs to be drawn.
     * @param canvas The canvas to draw on.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // While animating, the value gets one decimal in Locale.US, so the separator is always a
        // dot; 112.345 gives "label  112.3°".
        displayText = label + "  " + String.format(Locale.US, "%.1f", DEFAULT_OFFSET + currentValue) + "°";
        // Once currentValue exactly equals targetValue, the plain float text is used and a
        // trailing .0 is dropped: 225.0 becomes "label  225°", while 22.5 stays "22.5°".
        if (currentValue == targetValue) {
            displayText = label + "  " + (DEFAULT_OFFSET + currentValue) + "°";
            if (displayText.contains(".0°")) {
                displayText = displayText.replace(".0°", "°");
            }
        }
        textPaint.getTextBounds(displayText, 0, displayText.length(), textBounds);
        float w1 = textBounds.width();
        if (w1 > viewSize - DensityUtils.dpToPx(10)) { // too wide: label and value on two lines
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            int w3 = textBounds.width();
            this.canvas.drawText(label, viewSize / 2f - w3 / 2f, padding / 2f - DensityUtils.dpToPx(10), textPaint);
            // This second line always keeps one decimal, even after the animation has settled.
            String string2 = String.format(Locale.US, "%.1f", DEFAULT_OFFSET + currentValue) + "°  " + label1;
            textPaint.getTextBounds(string2, 0, string2.length(), textBounds);
            int w2 = textBounds.width();
            this.canvas.drawText(string2, viewSize / 2f - w2 / 2f, padding / 2f + DensityUtils.dpToPx(5), textPaint);
        } else {
            this.canvas.drawText(displayText, viewSize / 2f - w1 / 2, padding / 2f, textPaint);
        }


        // Reset to grey because the heading line below recolours this shared paint blue, and that
        // colour would otherwise carry into the next frame's cross lines.
        dashPaint.setColor(Color.GRAY);
        // The horizontal dashed line is inset 40 px from the rim at each end; the vertical one
        // takes its ends from half the view height, inset 60 px at the top and 20 px at the
        // bottom.
        this.canvas.drawLine(viewSize / 2f - radius + 40, centerY, viewSize / 2f + radius - 40, centerY, dashPaint);
        this.canvas.drawLine(centerX, getHeight() / 2f - radius + 60, centerX, getHeight() / 2f + radius - 20, dashPaint);

        // Matched by the restore after the rim, so the -90° rotation below affects only the
        // heading line and the rim.
        this.canvas.save();
        float value = currentValue;
        float w = this.centerX - arrowBitmap.getWidth() / 2f;
        float y = centerY - arrowBitmap.getHeight() / 2f;
        // The matrix moves the bitmap centre to the origin, rotates it by currentValue degrees
        // (clockwise on screen), then moves that centre to the dial centre; w + w2 and y + h2
        // reduce to centerX and centerY up to integer halving.
        Matrix matrix = new Matrix();
        int w2 = arrowBitmap.getWidth() / 2;
        int h2 = arrowBitmap.getHeight() / 2;
        matrix.postTranslate(-w2, -h2);
        matrix.postRotate(value);
        matrix.postTranslate(w + w2, y + h2);
        this.canvas.drawBitmap(arrowBitmap, matrix, arrowPaint);

        // Rotating -90° about the dial centre turns trigonometric 0° (pointing right) to point up,
        // so the cos/sin endpoint follows compass bearings: 0 draws the line straight up and 90
        // draws it to the right.
        this.canvas.rotate(-90.0F, viewSize / 2.0F, padding + this.compassOffset);
        double w5 = centerX + radius * Math.cos(currentValue * Math.PI / 180);
        double h5 = centerY + radius * Math.sin(currentValue * Math.PI / 180);
        dashPaint.setColor(Color.parseColor("#00B4FF"));
        this.canvas.drawLine(centerX, centerY, (float) w5, (float) h5, dashPaint);
        // A full 360° arc is just the rim circle, so the rotation does not change it.
        this.canvas.drawArc(viewSize / 2f - radius, padding + this.compassOffset - radius, viewSize / 2f + radius, padding + this.compassOffset + radius, 0.0F, 360.0F, false, strokePaint);
        this.canvas.restore();

        // RadialGradient rejects a radius that is not positive, so the shading circle is skipped
        // when radius is 40 px or less, as when onMeasure has not set it.
        if (radius - 40 > 0) {
            radialGradient = new RadialGradient(
                    viewSize / 2f,
                    padding + this.compassOffset,
                    radius - 40,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Shader.TileMode.CLAMP
            );
            shadingPaint.setShader(radialGradient);
            this.canvas.drawCircle(viewSize / 2f, padding + this.compassOffset, radius - 40, shadingPaint);
        }

        // 绘制刻度值
        this.canvas.save();
        // Each measurement covers only the first character (end index 1), so these are one-glyph
        // sizes that the label positions below use as spacing units; "22.5" and "225.5" both
        // measure just "2".
        mainLabelPaint.getTextBounds("N", 0, 1, labelBounds);
        int lbHeight9 = labelBounds.height();
        int lbWidth9 = labelBounds.width();

        mainLabelPaint.getTextBounds("W", 0, 1, labelBounds);
        int lbHeight8 = labelBounds.height();
        int lbWidth8 = labelBounds.width();

        degreeLabelPaint.getTextBounds("30", 0, 1, textBounds4);
        int lbWidth10 = textBounds4.width();
        int lbHeight10 = textBounds4.height();


        degreeLabelPaint.getTextBounds("30", 0, 1, textBounds3);
        int w4 = textBounds3.width();
        int h3 = textBounds3.height();

        degreeLabelPaint.getTextBounds("22.5", 0, 1, rect3);
        int w31 = rect3.width();
        int h31 = rect3.height();


        degreeLabelPaint.getTextBounds("225.5", 0, 1, rect4);
        int w41 = rect4.width();
        int h41 = rect4.height();


        // Each of the 240 steps draws one tick at the top of the dial, then rotates 1.5°
        // clockwise, covering 360°. Every 60th step (N, E, S, W) gets a 30 px tick, every 15th
        // (each 22.5° point) a 20 px stroked tick, and the rest 20 px ticks in fillPaint.
        for (int i = 0; i < 240; i++) {
            if (i == 0 || i == 60 || i == 120 || i == 180) {
                this.canvas.drawLine(
                        (float) getWidth() / 2,
                        padding + this.compassOffset - radius + 10,
                        (float) getWidth() / 2,
                        padding + this.compassOffset - radius + 40,
                        strokePaint
                );
            } else if (i == 15 || i == 30 || i == 45 || i == 75 || i == 90 || i == 105 || i == 135 || i == 150 || i == 165 || i == 195 || i == 210 || i == 225) {
                this.canvas.drawLine((float) getWidth() / 2, padding + this.compassOffset - radius + 10, (float) getWidth() / 2, padding + this.compassOffset - radius + 30, strokePaint);
            } else {
                this.canvas.drawLine((float) getWidth() / 2, padding + this.compassOffset - radius + 10, (float) getWidth() / 2, padding + this.compassOffset - radius + 30, fillPaint);
            }
            // The pivot is the dial centre, so each tick stays on the rim.
            this.canvas.rotate(1.5f, centerX, padding + compassOffset);
        }
        // Undoes the 360° of rotation built up in the loop.
        this.canvas.restore();

        // This loop does not rotate the canvas; i only selects the point at i * 1.5 degrees (15 is
        // NNE at 22.5°, 60 is E at 90°), and each label gets absolute coordinates from the dial
        // fields and the glyph sizes above.
        for (int i = 0; i < 240; i++) {
            if (i == 0) {
                float x17 = viewSize / 2f - lbWidth9 / 2f;
                // N sits one glyph height above the top of the rim; its bearing text is 1.6 glyph
                // heights higher and two glyph widths to the left.
                float y17 = padding + compassOffset - radius - h3;
                this.canvas.drawText("N", x17, y17, mainLabelPaint);
                this.canvas.drawText("0(360)°", x17 - w4 * 2f, y17 - h3 * 1.6f, degreeLabelPaint);
            } else if (i == 60) {
                // radius / 4f * 4 equals radius, so E starts one and a half glyph widths right of
                // the rim and is centred vertically on centerY.
                float x2 = viewSize / 2f + radius / 4f * 4 + lbWidth10 * 1.5f;
                float y2 = centerY + lbHeight10 / 2f;
                secondaryLabelPaint.setColor(Color.GRAY);
                this.canvas.drawText("E", x2, y2, secondaryLabelPaint);
            } else if (i == 120) {
                float x6 = viewSize / 2f - lbWidth9 / 2f;
                // padding + compassOffset - radius + radius / 4f * 8 is the bottom of the rim, so
                // the blue S sits two glyph heights below it, with its bearing under it.
                float y6 = padding + compassOffset - radius + radius / 4f * 8 + h3 * 2;
                secondaryLabelPaint.setColor(Color.parseColor("#00B4FF"));
                this.canvas.drawText("S", x6, y6, secondaryLabelPaint);
                this.canvas.drawText("180°", x6 - w31 * 1, y6 + h31 * 1.2f, degreeLabelPaint);
            } else if (i == 180) {
                float x8 = viewSize / 2f - radius / 4f * 4 - lbWidth8 * 2;
                float y8 = centerY + lbHeight10 / 2f;
                secondaryLabelPaint.setColor(Color.GRAY);
                this.canvas.drawText("W", x8, y8, secondaryLabelPaint);
            } else if (i == 15) {
                float x11 = viewSize / 2f + radius / 4f - w31;
                // The intermediate points step in quarter radii from the top of the rim; NNE is
                // one quarter radius down, right of centre, with its bearing 1.2 glyph heights
                // below the name.
                float y11 = padding + compassOffset - radius + radius / 4f + h31;
                this.canvas.drawText("NNE", x11, y11, degreeLabelPaint);
                this.canvas.drawText("22.5°", x11, y11 + h31 * 1.2f, degreeLabelPaint);
            } else if (i == 30) {
                // NE, SE, SW and NW are placed from compassOffset and glyph widths without adding
                // padding, unlike the other points.
                float x11 = viewSize / 2f + w4 * 3 + compassOffset / 2f;
                float y11 = compassOffset / 2f + lbHeight10 * 0.6f;
                this.canvas.drawText("45°", x11, y11, degreeLabelPaint);
                this.canvas.drawText("NE", x11, y11 + lbHeight10 * 1.2f, degreeLabelPaint);
            } else if (i == 45) {
                float x11 = viewSize / 2f + radius / 4f * 3 - w31 * 3.5f;
                float y11 = padding + compassOffset - radius + radius / 4f * 3 - h31 * 0.5f;
                this.canvas.drawText("ENE", x11, y11, degreeLabelPaint);
                this.canvas.drawText("67.5°", x11, y11 + h31 * 1.2f, degreeLabelPaint);
            } else if (i == 75) {
                float x11 = viewSize / 2f + radius / 4f * 3 - w41 * 4.5f;
                float y11 = padding + compassOffset - radius + radius / 4f * 5 + h41 / 2f;
                this.canvas.drawText("112.5°", x11, y11, degreeLabelPaint);
                this.canvas.drawText("ESE", x11, y11 + h41 * 1.2f, degreeLabelPaint);

            } else if (i == 90) {
                float x11 = viewSize / 2f + compassOffset / 2f + w4 * 2.5f;
                float y11 = compassOffset + radius + h3 * 1f;
                this.canvas.drawText(" SE", x11, y11, degreeLabelPaint);
                this.canvas.drawText("135°", x11, y11 + h3 * 1.2f, degreeLabelPaint);
            } else if (i == 105) {
                float x11 = viewSize / 2f + radius / 4f - w4;
                float y11 = padding + compassOffset - radius + radius / 4f * 7 - h41;
                this.canvas.drawText("157.5°", x11, y11, degreeLabelPaint);
                this.canvas.drawText("SSE", x11, y11 + h41 * 1.2f, degreeLabelPaint);
            } else if (i == 135) {
                float x11 = viewSize / 2f - radius / 4f - w41 * 2f;
                float y11 = padding + compassOffset - radius + radius / 4f * 7 - h41;
                this.canvas.drawText("202.5°", x11, y11, degreeLabelPaint);
                this.canvas.drawText("SSW", x11, y11 + h41 * 1.2f, degreeLabelPaint);
            } else if (i == 150) {
                float x11 = viewSize / 2f - compassOffset / 2f - w41 * 6.5f;
                float y11 = compassOffset + radius + h31 * 1f;
                this.canvas.drawText(" SW", x11, y11, degreeLabelPaint);
                this.canvas.drawText("225°", x11, y11 + h41 * 1.2f, degreeLabelPaint);
            } else if (i == 165) {
                float x11 = viewSize / 2f - radius / 4f * 3;
                float y11 = padding + compassOffset - radius + radius / 4f * 5 +h41/2f;
                this.canvas.drawText("247.5°", x11, y11, degreeLabelPaint);
                this.canvas.drawText("WSW", x11, y11 + h41 * 1.2f, degreeLabelPaint);
            } else if (i == 195) {
                float x11 = viewSize / 2f - radius / 4f * 3;
                float y11 = padding + compassOffset - radius + radius / 4f * 3 - h31 * 0.5f;
                this.canvas.drawText("WNW", x11, y11, degreeLabelPaint);
                this.canvas.drawText("292.5°", x11, y11 + h41 * 1.2f, degreeLabelPaint);
            } else if (i == 210) {
                float x11 = viewSize / 2f - compassOffset / 2f - w41 * 6;
                float y11 = compassOffset / 2f + lbHeight10 * 0.6f;
                this.canvas.drawText("315°", x11, y11, degreeLabelPaint);
                this.canvas.drawText("NW", x11, y11 + h3 * 1.2f, degreeLabelPaint);
            } else if (i == 225) {
                float x11 = viewSize / 2f - radius / 4f - w4 * 2;
                float y11 = padding + compassOffset - radius + radius / 4f + h31;
                this.canvas.drawText("NNW", x11, y11, degreeLabelPaint);
                this.canvas.drawText("337.5°", x11, y11 + h31 * 1.2f, degreeLabelPaint);
            }
        }

    }


    public final Paint mainLabelPaint;   // Paint for the main labels (e.g., compass headings)
    public final Paint secondaryLabelPaint;  // Paint for labels (e.g., secondary labels)
    public final Rect labelBounds;
    public final Paint degreeLabelPaint;


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so a measured size is already set if the early return below is taken.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int defaultHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The dial is square on the smaller side; when one side is UNSPECIFIED, the other side's
        // size is used instead.
        viewSize = Math.min(defaultWidth, defaultHeight);

        if (widthMode == MeasureSpec.UNSPECIFIED) {
            viewSize = defaultHeight;
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            viewSize = defaultWidth;
        }

        // Below 40 px the layout fields keep their previous values (0 on the first pass) and the
        // default measurement stands.
        if (viewSize < 40) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        this.padding = (int) DensityUtils.dpToPx(30);
        this.centerX = this.viewSize / 2;
        this.centerY = this.padding + this.viewSize / 2;
        this.compassOffset = this.viewSize * 3 / 6;
        this.radius = this.compassOffset * 4 / 5;
        // With viewSize 600 and 30 dp = 90 px: centerX 300, centerY 390, compassOffset 300, radius
        // 240, and measured height (int)(90 * 1.4 + 600) = 726.
        setMeasuredDimension(this.viewSize, (int) (padding * 1.4f + this.viewSize));
    }

    /**
     * May return a value partway through an animation rather than the target.
     */
    public float getVal() {
        return currentValue;
    }
}
