/*
 * Draws one column of a multi-column AQI curve. Each view is given the shared full path, the
 * shared point list and its own position. onDraw copies the path, mirrors it about this column's
 * centre for right-to-left locales, and shifts it left by width times position. That leaves only
 * this column's slice in view, and the view then marks its point and writes its value above it.
 * onMeasure fixes the width to itemWidth and gives the height a floor of minHeight. An
 * animatedValue of 0 hides everything.
 */
package com.fenvaro.air.widget;

import app.settings.AqiArcAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.thonor.ctshttqyg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import airutil.AirUtils;

public class SingleCurveView extends View {
    public List<PointF> points = new ArrayList<>();
    public Path linePath;
    public Paint linePaint, textPaint, pointPaint;
    public final int minHeight;
    public int itemWidth;
    public final float textSize;
    public float pointRadius;
    public int position, itemValue;
    public float animatedValue = 1f;
    public int measuredHeight;
    public Matrix flipMatrix;
    /**
     * The direction is read once from the default locale when the view is built.
     */
    public final boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    public SingleCurveView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        TypedArray a = ctx.obtainStyledAttributes(attrs, AqiArcAttrs.singleCurveView);
        // Styleable index 0 is the background colour, and 0 gives a fully transparent background.
        // Indices 3, 2 and 4 set the minimum height (150 dp), column width (60 dp) and text size
        // (11 sp).
        int color = a.getColor(0, 0);
        minHeight = (int) a.getDimension(3, dpToPx(ctx, 150));
        itemWidth = (int) a.getDimension(2, dpToPx(ctx, 60));
        textSize = a.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, ctx.getResources().getDisplayMetrics()));
        a.recycle();
        setBackgroundColor(color);
        pointRadius = dpToPx(ctx, 2);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, ctx.getResources().getDisplayMetrics()));
        linePaint.setColor(getResources().getColor(R.color.base_aqi_daily_item_curve_line_color));
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.base_aqi_daily_item_curve_text_color));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStrokeWidth(dpToPx(ctx, 3.5F));
        pointPaint.setColor(getResources().getColor(R.color.base_aqi_daily_item_curve_point_color));

        flipMatrix = new Matrix();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pointRadius = dpToPx(getContext(), 2);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is still raised to minHeight, and any other mode uses minHeight alone.
        // Either way, 10 dp is added below. For example, an exact 100 dp with the 150 dp default
        // measures 160 dp.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredHeight = Math.max(parentHeight, minHeight);
        } else {
            measuredHeight = minHeight;
        }
        setMeasuredDimension(itemWidth, measuredHeight + (int) AirUtils.dpToPx(10));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animatedValue == 0) return;
        if (linePath != null && points != null && !points.isEmpty()) {
            Paint lPaint = linePaint;
            int pos = position;
            Path lPath = linePath;
            canvas.save();
            Log.d("drawBezierLines", "drawCurve: " + getWidth());
            // The path is drawn from a copy, so the transform and offset never change the path
            // shared with the other columns.
            Path path = new Path(lPath);
            if (isRtl) {
                // The mirror axis is this column's centre in whole-chart coordinates. With width
                // 60 and position 2, the axis is x 150, and the offset below moves it to local x
                // 30.
                flipMatrix.setScale(-1f, 1f, getWidth() / 2f + getWidth() * pos, 0);
                path.transform(flipMatrix);
            }
            path.offset(-getWidth() * pos, 0);
            canvas.drawPath(path, lPaint);
            List<PointF> pts = points;
            int position = this.position;
            int value = this.itemValue;
            // The point list must hold an entry at this view's position; its x is moved into local
            // coordinates the same way as the path.
            float x = pts.get(position).x - getWidth() * position;
            float y = pts.get(position).y;
            // The first pass uses the 3.5 dp stroke to draw a wider disc, and the second fills the
            // plain radius on top.
            pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(x, y, pointRadius, pointPaint);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, pointRadius, pointPaint);
            textPaint.setTextSize(textSize);
            float textX = getWidth() / 2f;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The label is centred horizontally in the column and placed 15 dp above the point.
            // Subtracting half of ascent plus descent centres the glyphs on that line.
            float textY = pts.get(position).y - dpToPx(getContext(), 15) - (metrics.ascent + metrics.descent) / 2;
            // The alpha is set again on every draw, since setLineColor's setColor replaces it.
            textPaint.setAlpha(200);
            canvas.drawText(String.valueOf(value), textX, textY, textPaint);
            canvas.restore();
        }
    }

    /**
     * This is the only data setter that redraws, so set the points, position and value before the
     * path.
     */
    public void setLinePath(Path path) {
        this.linePath = path;
        requestLayout();
        invalidate();
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public static float dpToPx(Context ctx, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
        return px;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItemData(int value) {
        this.itemValue = value;
    }

    public void setLineColor(@ColorInt int color) {
        if (linePaint != null) linePaint.setColor(color);
        if (textPaint != null) textPaint.setColor(color);
        if (pointPaint != null) pointPaint.setColor(color);
        invalidate();
    }

    /**
     * The list's contents are not used; a non-null list only triggers a new layout and redraw.
     */
    public void setData(List<Object> data) {
        if (data == null) {
            return;
        }
        requestLayout();
        invalidate();
    }

    public void setAnimatedValue(float animatedValue) {
        this.animatedValue = animatedValue;
        invalidate();
    }
}
