/*
 * Draws the sun's daily path as a curve, with the sun icon on it and a dashed horizon line.
 * setSunInfo turns sunrise, noon and sunset into five SunPoints holding hours and sets
 * needsLayout. The next onDraw maps those hours to pixels. For days flagged alwaysUp or alwaysDown
 * it then draws a flat line and a fixed icon. Otherwise it builds the curve, places the icon by
 * the current hour and reports the horizon height to the registered listener.
 */
package com.fenvaro.jpweatherinfo.sun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.AppUtils;
import cn.thonor.ctshttqyg.R;

import suninfo.SunInfo;
import suninfo.SunPoint;

import sunparams.SunCalcParams;

import java.util.ArrayList;
import java.util.Calendar;

public class SunMovePathView extends View {
    public Paint pathPaint;
    public Paint dashPaint;
    public Bitmap sunIcon;
    public SunInfo sunInfo;
    /**
     * Index 0 to 4 holds the day start (0h), sunrise, noon, sunset and day end (24h); onDraw
     * relies on this order.
     */
    public ArrayList<SunPoint> points;
    public float iconRadius;
    /**
     * True until onDraw has turned the point hours into pixel coordinates for the current size and
     * data.
     */
    public boolean needsLayout = true;
    public PathMeasure pathMeasure;
    public SunMovePathView.HorizonLineChangeListener horizonListener;

    public SunMovePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pathMeasure = new PathMeasure();
        // Half the icon's side, so the icon fills a 40 dp square.
        this.iconRadius = AppUtils.dpToPx(20.0F);
        this.setWillNotDraw(false);
        this.dashPaint = new Paint();
        this.dashPaint.setColor(-1);
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setStrokeWidth(AppUtils.dpToPx(1.0F));
        // Dashes and gaps of 10 px each.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F));
        this.pathPaint = new Paint();
        this.pathPaint.setColor(-1);
        this.pathPaint.setAntiAlias(true);
        this.pathPaint.setStrokeWidth(AppUtils.dpToPx(2.0F));
        this.pathPaint.setStyle(Paint.Style.STROKE);
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_library_sun_icon);
        Bitmap bitmap;
        // A drawable that is not a bitmap is rendered once into an ARGB bitmap at its intrinsic
        // size, so drawIcon can always scale a bitmap.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
            drawable.draw(bitmapCanvas);
        }

        this.sunIcon = bitmap;
    }

    public final void drawIcon(Canvas canvas, float[] center, float radius) {
        Rect src = new Rect(0, 0, this.sunIcon.getWidth(), this.sunIcon.getHeight());
        // The destination is a square of side 2*radius centred on center[0], center[1], and the
        // whole bitmap is scaled into it.
        RectF dst = new RectF(center[0] - radius, center[1] - radius, center[0] + radius, center[1] + radius);
        canvas.drawBitmap(this.sunIcon, src, dst, this.pathPaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float value;
        float position;
        if (this.needsLayout) {
            // A zero-size view returns with needsLayout still true, so the layout is retried on a
            // later draw.
            if (this.getWidth() <= 0 || this.getHeight() <= 0) {
                return;
            }

            position = (float)this.getWidth();
            value = (float)this.getHeight();
            // The baseline sits at 85% of the height. The two ends lie on it, sunrise and sunset
            // sit at 50% and noon at 15%.
            value = value * 0.85F;

            int index;
            SunPoint point;
            // Each x is width * hour / 24, e.g. width 1080 and noon 12.5 give x = 562.5.
            if (this.points != null && this.points.size() == 5) {
                for(index = 0; index < this.points.size(); ++index) {
                    point = (SunPoint)this.points.get(index);
                    if (index == 0) {
                        point.x = 0.0F;
                        point.y = value;
                    } else if (index != 1 && index != 3) {
                        if (index == 2) {
                            point.x = position * point.hour / 24.0F;
                            point.y = 0.15F * (float)this.getHeight();
                        } else {
                            point.x = position;
                            point.y = value;
                        }
                    } else {
                        point.x = position * point.hour / 24.0F;
                        point.y = 0.5F * (float)this.getHeight();
                    }
                }
            }

            this.needsLayout = false;
        }

        if (this.points != null && this.points.size() >= 5) {
            // setSunInfo assigns sunInfo before points, so sunInfo is non-null whenever points is.
            SunInfo info = this.sunInfo;
            float lineY;
            if (info.alwaysUp) {
                lineY = ((SunPoint)this.points.get(0)).y;
                canvas.drawLine(0.0F, lineY, (float)this.getWidth(), lineY, this.dashPaint);
                // Always-up day: the line lies on the baseline, and a double-size icon is centred
                // at twice the noon y, which is 30% of the height.
                value = (float)(this.getWidth() / 2);
                this.drawIcon(canvas, new float[]{value, ((SunPoint)this.points.get(2)).y * 2.0F}, this.iconRadius * 2.0F);
            } else if (info.alwaysDown) {
                lineY = ((SunPoint)this.points.get(1)).y;
                canvas.drawLine(0.0F, lineY, (float)this.getWidth(), lineY, this.dashPaint);
                value = (float)(this.getWidth() / 2);
                // Always-down day: the line lies at the 50% level, and the icon sits halfway
                // between it and the baseline, at 67.5% of the height.
                position = ((SunPoint)this.points.get(1)).y;
                position += ((SunPoint)this.points.get(0)).y;
                position /= 2.0F;
                this.drawIcon(canvas, new float[]{value, position}, this.iconRadius);
            } else {
                Path path = new Path();
                path.reset();
                SunPoint startPoint = (SunPoint)this.points.get(0);
                SunPoint horizonPoint = (SunPoint)this.points.get(1);
                SunPoint noonPoint = (SunPoint)this.points.get(2);
                SunPoint setPoint = (SunPoint)this.points.get(3);
                SunPoint endPoint = (SunPoint)this.points.get(4);
                path.moveTo(startPoint.x, startPoint.y);
                // Each cubic uses the sunrise or sunset x for both control points, so the curve
                // leaves the baseline flat and meets noon flat.
                path.cubicTo(horizonPoint.x, startPoint.y, horizonPoint.x, noonPoint.y, noonPoint.x, noonPoint.y);
                path.cubicTo(setPoint.x, noonPoint.y, setPoint.x, endPoint.y, endPoint.x, endPoint.y);
                canvas.drawPath(path, this.pathPaint);
                this.pathMeasure.setPath(path, false);
                if (this.sunIcon != null) {
                    float[] iconPos = new float[2];
                    PathMeasure measure = this.pathMeasure;
                    // The position is a fraction of the curve's arc length, not of its width:
                    // 18:00 puts the icon 75% of the way along the curve.
                    float fraction = this.sunInfo.currentHour / 24.0F;
                    measure.getPosTan(measure.getLength() * fraction, iconPos, null);
                    this.drawIcon(canvas, iconPos, this.iconRadius);
                }

                // after noon the horizon line follows the sunset point instead of the sunrise point
                if (this.sunInfo.currentHour > noonPoint.hour) {
                    horizonPoint = setPoint;
                }

                float[] linePos = new float[2];
                PathMeasure lineMeasure = this.pathMeasure;
                // The horizon point is found the same way, by its hour as a fraction of arc
                // length. The line's y is where the curve sits at that fraction.
                value = horizonPoint.hour / 24.0F;
                lineMeasure.getPosTan(lineMeasure.getLength() * value, linePos, null);
                value = (float)this.getWidth();
                canvas.drawLine(0.0F, linePos[1], value, linePos[1], this.dashPaint);
                HorizonLineChangeListener listener = this.horizonListener;
                if (listener != null) {
                    // The listener gets the distance from the view bottom to the line, e.g. height
                    // 600 and line y 420 give 180.
                    value = (float)this.getHeight() - linePos[1];
                    listener.onHorizonalLineScrollY(value);
                }

            }
        }
    }

    public void setSunInfo(SunInfo info) {
        this.sunInfo = info;
        Calendar calendar = Calendar.getInstance();
        SunCalcParams params = info.params;
        // Without params the calendar keeps the default zone.
        if (params != null) {
            calendar.setTimeZone(params.timeZone);
        }

        ArrayList list = new ArrayList();
        list.add(new SunPoint(0.0F));
        calendar.setTimeInMillis(info.sunrise);
        // 11 and 12 are HOUR_OF_DAY and MINUTE, so 06:45 becomes 6.75.
        float hour = (float)calendar.get(11) + (float)calendar.get(12) / 60.0F;
        list.add(new SunPoint(hour));
        calendar.setTimeInMillis(info.noon);
        hour = (float)calendar.get(11) + (float)calendar.get(12) / 60.0F;
        list.add(new SunPoint(hour));
        calendar.setTimeInMillis(info.sunset);
        hour = (float)calendar.get(11) + (float)calendar.get(12) / 60.0F;
        list.add(new SunPoint(hour));
        list.add(new SunPoint(24.0F));
        this.points = list;
        // Forces onDraw to remap the new hours to pixels, and invalidate schedules that draw.
        this.needsLayout = true;
        this.invalidate();
    }





    /**
     * Called from onDraw on each draw of a day that has both a rise and a set, with the horizon's
     * height above the view bottom.
     */
    public interface HorizonLineChangeListener {

        void onHorizonalLineScrollY(float bgHeight);
    }


    public void setIOnHorizonalLineChangeListener(HorizonLineChangeListener listener){
        this.horizonListener = listener;
    }


}
