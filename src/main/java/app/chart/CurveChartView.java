/*
 * Custom View holding one or two point lists taken from ChartData by setData or setDataWithExtras,
 * plus the paints and spline code to render them as curves. buildPath adds one extra point a
 * chartWidth beyond each end and fits a cubic spline to the x and y coordinates separately with
 * computeSpline. It then samples each segment curveSteps times into a Path whose y values are
 * multiplied by scale. The animator drives scale from 0 to 1 and invalidates on every frame. The
 * view measures to chartWidth by chartHeight.
 */
package app.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.common.DensityUtils;
import app.core.AppInitializer;

public class CurveChartView extends View {

    public List<PointF> points;
    public List<PointF> points2;
    public int lineColor;
    public int axisColor;
    public boolean showGrid;
    public boolean showLabels;
    public boolean animateDraw;
    public Paint fillPaint, linePaint, textPaint;
    public ValueAnimator animator;
    public float lineWidth;
    public int curveSteps;
    public int curveTextColor;
    public int curveTextColor2;
    public boolean showCurve;
    public boolean showDots;
    public boolean showValues;
    public float textSize;
    public float dashWidth;
    public boolean boldText;
    public Paint dashPaint;
    public Paint accentPaint;
    public int fillColor;
    public int labelColor;
    public List<ChartPoint> pointData, pointData2;
    public boolean rightToLeft;
    /**
     * Integer coordinate buffers that buildPath clears and refills on every call.
     */
    public ArrayList xCoords, yCoords;
    /**
     * Factor applied to every path y; the animator moves it from 0 to 1, so curves rise from y 0
     * to their laid-out height.
     */
    public float scale;
    public int position;
    public int chartWidth;
    public int chartHeight;
    public static final int DEFAULT_SELECTED_POSITION = 0;

    public CurveChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        chartWidth = (int) DensityUtils.toPx(70);
        curveSteps = 1;
        scale = 1f;

        // Values are read by index from AppInitializer.CURVE_ATTRS, each with a fallback; the
        // TypedArray is recycled only after the last read, since it cannot be read after
        // recycling.
        TypedArray a = context.obtainStyledAttributes(attrs, AppInitializer.CURVE_ATTRS);

        chartWidth = (int) a.getDimension(28, DensityUtils.toPx(70));
        chartHeight = (int) a.getDimension(19, DensityUtils.toPx(100));
        lineWidth = (int) a.getDimension(20, DensityUtils.toPx(2));
        a.getColor(6, Color.BLACK);
        lineColor = a.getColor(9, Color.WHITE);
        axisColor = a.getColor(10, Color.WHITE);
        curveTextColor = a.getColor(25, Color.WHITE);
        curveTextColor2 = a.getColor(26, Color.WHITE);
        textSize = a.getDimension(27, DensityUtils.toPx(12));
        boldText = a.getBoolean(24, false);
        this.fillColor = a.getColor(21, Color.WHITE);
        labelColor = a.getColor(22, Color.WHITE);
        dashWidth = a.getDimension(23, DensityUtils.toPx(2));
        showGrid = a.getBoolean(11, false);
        showLabels = a.getBoolean(12, false);
        showCurve = a.getBoolean(17, false);
        showDots = a.getBoolean(15, true);
        showValues = a.getBoolean(16, true);
        a.getBoolean(13, true);
        a.getBoolean(14, true);
        animateDraw = a.getBoolean(18, true);
        a.recycle();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setColor(lineColor);
        dashPaint.setAlpha(200);
        dashPaint.setAntiAlias(true);
        // Dashes of 12 on and 6 off, starting 2 into the pattern, at alpha 200 of 255.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{12, 6}, 2));

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(boldText);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(fillColor);
        accentPaint.setStrokeWidth(lineWidth);

        rightToLeft = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        int y = chartHeight / 2;

        xCoords = new ArrayList();
        yCoords = new ArrayList();

        if (animator == null) {
            // Created once per instance; each frame stores the 0-to-1 value in scale and requests
            // a redraw.
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(valueAnimator -> {
                scale = (float) valueAnimator.getAnimatedValue();
                invalidate();
            });
        }

        // The view is rendered through a software layer composited with linePaint.
        setLayerType(LAYER_TYPE_SOFTWARE, linePaint);
    }

    // Natural cubic spline through the values, one segment per interval.
    public final List<CubicSegment> computeSpline(List<Integer> xVals) {
        // Solves a tridiagonal system for the slope k at each value by a forward sweep (gamma,
        // delta) and back substitution, then writes each interval as a cubic in t from 0 to 1. At
        // least two values are needed; fewer throw an index exception. For values 0 and 1, gamma
        // is 0.5 and 2/3, delta 1.5 and 1, and k is 1 and 1, giving c0 0, c1 1, c2 0, c3 0, the
        // straight line t.
        float[] k = new float[xVals.size()];
        float[] gamma = new float[k.length];
        float[] delta = new float[k.length];

        int n = gamma.length - 1;
        // A diagonal of 2 at both ends and 4 inside gives the natural end conditions; gamma holds
        // the reciprocal of each pivot after elimination.
        gamma[0] = 1.0f / 2.0f;
        for (int i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);

        delta[0] = 3 * (xVals.get(1) - xVals.get(0)) * gamma[0];
        for (int i = 1; i < n; i++) {
            delta[i] = (3 * (xVals.get(i + 1) - xVals.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (xVals.get(n) - xVals.get(n - 1)) - delta[n - 1]) * gamma[n];

        k[n] = delta[n];
        for (int i = n - 1; i >= 0; i--) {
            k[i] = delta[i] - gamma[i] * k[i + 1];
        }

        LinkedList<CubicSegment> segments = new LinkedList<>();
        for (int i = 0; i < n; i++) {
            double c0 = xVals.get(i);
            double c1 = k[i];
            // c2 and c3 make each segment reach the next value at t = 1 with slope k[i + 1], so
            // neighbouring segments join smoothly.
            double c2 = 3 * (xVals.get(i + 1) - xVals.get(i)) - 2 * k[i] - k[i + 1];
            double c3 = 2 * (xVals.get(i) - xVals.get(i + 1)) + k[i] + k[i + 1];
            segments.add(new CubicSegment(c0, c1, c2, c3));
        }
        return segments;
    }

    // The first and last points get an extra point one chart width outside so the curve runs past both edges.
    public final Path buildPath(List<PointF> points) {
        Path p = new Path();
        try {
            xCoords.clear();
            yCoords.clear();

            int i = 0;

            // A null entry ends the scan, so later points are dropped and no extension is added
            // after the last point read.
            while (i < points.size()) {
                if (points.get(i) != null) {

                    // The end branches add two x values but only one y; with the y added below for
                    // every point, both lists stay the same length and each extra point repeats
                    // its end y. For x 0, 70, 140 with chartWidth 70, left to right, xCoords
                    // becomes -70, 0, 70, 140, 210 and yCoords y0, y0, y1, y2, y2.
                    if (i == points.size() - 1) {
                        xCoords.add((int) points.get(i).x);
                        if (rightToLeft) {
                            xCoords.add((int) points.get(i).x - chartWidth);
                        } else {
                            xCoords.add((int) points.get(i).x + chartWidth);
                        }
                        yCoords.add((int) points.get(i).y);
                    } else if (i == 0) {
                        if (rightToLeft) {
                            xCoords.add((int) points.get(i).x + chartWidth);
                        } else {
                            xCoords.add((int) points.get(i).x - chartWidth);
                        }
                        xCoords.add((int) points.get(i).x);
                        yCoords.add((int) points.get(i).y);
                    } else {
                        xCoords.add((int) points.get(i).x);
                    }
                    yCoords.add((int) points.get(i).y);
                } else {
                    break;
                }
                i++;
            }

            // x and y are splined separately against list index, so the curve follows point order
            // even when x decreases, as in right-to-left layouts.
            List<CubicSegment> xSegments = computeSpline(xCoords);
            List<CubicSegment> ySegments = computeSpline(yCoords);
            // Segment 0 at t = 0 is the extra point beyond the first edge.
            p.moveTo((float) xSegments.get(0).evaluate(0), (float) ySegments.get(0).evaluate(0) * scale);
            for (i = 0; i < xSegments.size(); ++i) {
                for (int j = 1; j <= curveSteps; ++j) {
                    // Each segment adds curveSteps straight lines ending at t = j / curveSteps;
                    // with the default of 1 the path is a polyline through the coordinates.
                    double t = (float) j / curveSteps;
                    p.lineTo((float) xSegments.get(i).evaluate(t), (float) ySegments.get(i).evaluate(t) * scale);
                }
            }

        } catch (Exception e) {
            // Any failure, such as fewer than two coordinates, is logged and the path built so far
            // is returned, possibly empty.
            e.printStackTrace();
        }

        return p;
    }

    /**
     * Replaces only the first series; points2 and pointData2 keep their earlier lists. The lists
     * are shared with chartData, not copied, and postInvalidate allows calls off the UI thread.
     */
    public final void setData(ChartData chartData, int position) {
        this.position = position;
        points = chartData.points;
        pointData = chartData.labels;
        postInvalidate();
    }

    /**
     * The row adapters name the same call setCurve, setChartData or bindData.
     */
    public final void setCurve(ChartData chartData, int position) {
        setData(chartData, position);
    }

    public final void setChartData(ChartData chartData, int position) {
        setData(chartData, position);
    }

    public final void bindData(ChartData chartData, int position) {
        setData(chartData, position);
    }

    /**
     * A null chartData is ignored; otherwise both series are taken from it.
     */
    public final void setDataWithExtras(ChartData chartData, int position) {
        if (chartData == null)
            return;
        this.position = position;
        points = chartData.points;
        pointData = chartData.labels;
        points2 = chartData.points2;
        pointData2 = chartData.labels2;
        postInvalidate();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the constant 0 whatever position was set.
     */
    public int getSelectedPosition() {
        return DEFAULT_SELECTED_POSITION;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden: the view always takes chartWidth by chartHeight, read
        // from attributes in the constructor.
        setMeasuredDimension(chartWidth, chartHeight);
    }

    public void setCurveSteps(int steps) {
        // Clamps to 1 through 8: zero or negatives become 1, and 12 becomes 8.
        if (steps > 8) steps = 8;
        curveSteps = steps > 0 ? steps : 1;
        invalidate();
    }

    public void setCurveTextColor(int color) {
        this.curveTextColor = color;
        invalidate();
    }

    public void setCurveTextColor2(int color2) {
        this.curveTextColor2 = color2;
        invalidate();
    }

    public void setTextColor(int color) {
        invalidate();
    }

    public void setPaintColor(int color) {
        if (fillPaint != null) {
            fillPaint.setColor(color);
            invalidate();
        }
    }
}
