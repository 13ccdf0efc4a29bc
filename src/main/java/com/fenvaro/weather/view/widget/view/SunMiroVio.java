/*
 * Draws two nested arcs over a horizon line, one for the moon and one for the sun. Each arc is
 * partly traced in color from its left end to an icon that marks its progress, and optional time
 * labels sit below. onDraw sizes everything on each frame from the view dimensions, the two
 * base-class labels and iconSize. The arc bitmaps come from loadIcons, and the time strings and
 * small icons come from setTexts and setIcons. initPaints builds the paints and resets the sizes,
 * so setArcColor also undoes the icon size clamp that onDraw applies.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import cn.thonor.ctshttqyg.R;

import views.BaseSunMoonView;

public class SunMiroVio extends BaseSunMoonView {

    public Paint textPaint;
    public float textAscent;
    public float textDescent;
    public float dashUnit;
    public float textSize;
    public int sunTimeColor=0xFFF4BC02;
    public int moonTimeColor=0xFF9FC5FD;
    /**
     * arcColor is copied from sunTimeColor only when the view is built. setSunTimeColor leaves it
     * unchanged; setDayNight and setArcColor replace it.
     */
    public int arcColor = sunTimeColor;
    public int defLineColor=0x88EEEEEE;

    public Paint fillPaint;
    public Paint strokePaint;//画线画点

    public Paint iconPaint;

    public float iconSize;
    public DashPathEffect dashEffect;

    public Bitmap moonIcon;//月亮显示的图片

    public Bitmap sunIcon;

    /**
     * When this is false, the area under each colored stretch is filled with a transparent color,
     * so only the outlines show.
     */
    public boolean fullColor =false;


    public Path arcPath = new Path();
    public Path segmentPath = new Path();
    public float[] posTan = new float[2];
    public PathMeasure pathMeasure = new PathMeasure();

    public String sunriseText ;//上午时间
    public String sunsetText ;
    public String moonriseText ;
    public String moonsetText ;

    public Bitmap sunriseIcon;//日出
    public Bitmap sunsetIcon;//日落
    public Bitmap moonriseIcon;//月出
    public Bitmap moonsetIcon;//月落
    public boolean showTimeText = false;
    public boolean useIconLayout = false;//是否是使用日出日落icon 的形式绘制



    public int timeTextCountDp = 6;//时间文字的偏移，默认6dp

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both labels are measured further down, so nothing is drawn until both are set.
        if(firstLabel ==null || secondLabel ==null){
            return;
        }

        float textSizeScale = 0.75f;
        textPaint.setTextSize(textSize);
        float sunWidth = textPaint.measureText(firstLabel);
        float moonWidth = textPaint.measureText(secondLabel);
        // If the wider label fills 40% of the width or more, the text drops to 75% size. At width
        // 300 the limit is 120 px, so a 130 px label triggers the shrink.
        if (Math.max(sunWidth, moonWidth) >= (getWidth() * 0.4f)) {
            textPaint.setTextSize(textSize * textSizeScale);
        }

        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();

        final int width = getWidth();
        final int height = getHeight();

        final int min = Math.min(width, height);
        // This overwrites the field itself. With min 100 px, a 48 px icon is over 20 and becomes
        // 25, which is still over 20, so every later draw keeps it at min/4 until initPaints
        // resets it.
        if (iconSize > min / 5f) {
            iconSize = min / 4f;
        }

        // Ascent is negative, so this subtracts one full text line height, descent plus the size
        // of the ascent, from the bottom edge.
        float lineY0 = height - textDescent - -textAscent;
        float lineY = lineY0 - iconSize / 1.5f;
        // When time text is shown, the horizon moves up to make room for it. The plain layout
        // reserves 18 px plus the icon allowance; the icon layout reserves one text line, 18 dp
        // and the icon allowance.
        if (showTimeText) {
            if (!useIconLayout) {
                lineY = height - 18 - iconSize / 1.5f;
            } else {
                lineY = lineY0 - dpToPx(18) - iconSize / 1.5f;
            }
        }

        //绘制地平线上的数据
        //绘制弧线
        float arcLenght = Math.min(textPaint.measureText(firstLabel), textPaint.measureText(secondLabel)) / 2;
        arcLenght = arcLenght + iconSize / 1.6f;
        // spaceX is the moon arc's chord. It is the width minus half the narrower label plus
        // iconSize/1.6 on each side, minus one more iconSize/1.6.
        final float spaceX = width - arcLenght - iconSize / 1.6f - arcLenght;
        final float arcY = iconSize * 1.4f;
        final float spacY = lineY - arcY;
        final float spaceHalfX = spaceX / 2;
        // The radius comes from the chord half-width s and the rise h as r = (s² + h²) / (2h).
        // Example: s 100 and h 50 give r1 = 125, so the center sits 125 px below arcY.
        final float r1 = (spaceHalfX * spaceHalfX + spacY * spacY) / 2 / spacY;
        final float centerY = arcY + r1;
        final float centerX = getWidth() / 2f;
        final float offsetCosX = spaceHalfX / r1;
        // acos(s / r) is the angle of the chord ends above the horizontal as seen from the center,
        // which places both ends exactly on lineY. With s 100 and r 125 the angle is 36.87°, so
        // the arc starts at the right end at 323.13° and sweeps -106.26° through the top to the
        // left end.
        final float sweepAngle = (float) Math.toDegrees(Math.acos(offsetCosX));

        arcPath.reset();
        arcPath.arcTo(centerX - r1, centerY - r1, centerX + r1, centerY + r1, 360 - sweepAngle, -(180 - sweepAngle * 2), true);
        strokePaint.setColor(defLineColor);
        strokePaint.setPathEffect(dashEffect);
        canvas.drawPath(arcPath, strokePaint);
        pathMeasure.setPath(arcPath, false);
        final float pathLenght = pathMeasure.getLength();
        segmentPath.reset();

        // Path length is counted from the right end, so taking the span from (1 - p)·L to L keeps
        // the stretch of length p·L next to the left end. Example: p 0.25 and L 400 give 300 to
        // 400, and the icon sits at distance 300.
        pathMeasure.getSegment((1 - moonProgress * progressScale) * pathLenght, pathLenght, segmentPath, true);

        pathMeasure.getPosTan((1 - moonProgress * progressScale) * pathLenght, posTan, null);


        // Both arc ends lie on lineY. This line therefore runs along the horizon from the left end
        // to the point below the icon, and close() climbs back up to the icon, enclosing the area
        // under the stretch.
        segmentPath.lineTo(posTan[0], lineY);
        segmentPath.close();

        //设置是否填充满颜色
        if (fullColor) {
            strokePaint.setColor(Color.parseColor("#10e5e5e5"));
        } else {
            strokePaint.setColor(Color.TRANSPARENT);
        }

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawPath(segmentPath, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The path is rebuilt because close() added the horizon edges, which must not appear in
        // the outline stroke.
        segmentPath.reset();
        pathMeasure.getSegment((1 - moonProgress * progressScale) * pathLenght, pathLenght, segmentPath, true);

        strokePaint.setColor(moonTimeColor);
        strokePaint.setPathEffect(null);
        canvas.drawPath(segmentPath, strokePaint);

        canvas.save();
        //做月亮显示的裁剪：
        canvas.clipRect(new Rect((int) (posTan[0] - iconSize), (int) (lineY - r1) - 20, (int) (posTan[0] + iconSize), (int) (lineY + 2)));
        // Only the iconSize square at the bitmap's top-left corner is used. It is scaled into a
        // box 0.8 × iconSize wide, centered on the progress point.
        canvas.drawBitmap(moonIcon, new Rect(0, 0, (int) iconSize, (int) iconSize), new RectF((int) (posTan[0] - iconSize / 2.5f), (int) (posTan[1] - iconSize / 2.5f), (int) (posTan[0] + iconSize / 2.5f), (int) (posTan[1] + iconSize / 2.5f)), iconPaint);
        canvas.restore();

        //绘制坐标移动区域数据
        float lineX1 = Math.min(textPaint.measureText(firstLabel), textPaint.measureText(secondLabel)) / 2;
        // The sun arc uses the full width less half the narrower label on each side, and its top
        // sits iconSize/2 from the view top. Its chord is therefore wider, and its top higher,
        // than the moon arc's.
        final float space1X = width - lineX1 - lineX1;
        final float space1Y = lineY - iconSize / 2;
        final float space1HalfX = space1X / 2;
        final float r2 = (space1HalfX * space1HalfX + space1Y * space1Y) / 2 / space1Y;
        final float centerY2 = iconSize / 2 + r2;
        final float offsetCosX2 = space1HalfX / r2;
        final float sweepAngle2 = (float) Math.toDegrees(Math.acos(offsetCosX2));
        arcPath.reset();
        arcPath.arcTo(centerX - r2, centerY2 - r2, centerX + r2, centerY2 + r2, 360 - sweepAngle2, -(180 - sweepAngle2 * 2), true);
        strokePaint.setColor(defLineColor);
        strokePaint.setPathEffect(dashEffect);
        canvas.drawPath(arcPath, strokePaint);
        pathMeasure.setPath(arcPath, false);
        final float pathLenght2 = pathMeasure.getLength();
        segmentPath.reset();

        pathMeasure.getSegment((1 - sunProgress * progressScale) * pathLenght2, pathLenght2, segmentPath, true);
        //填充阴影内容
        pathMeasure.getPosTan((1 - sunProgress * progressScale) * pathLenght2, posTan, null);


        segmentPath.lineTo(posTan[0], lineY);
        segmentPath.close();

        //设置是否填充满颜色
        if (fullColor) {
            strokePaint.setColor(Color.parseColor("#26ffbb33"));
        } else {
            strokePaint.setColor(Color.TRANSPARENT);
        }

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(segmentPath, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        segmentPath.reset();
        pathMeasure.getSegment((1 - sunProgress * progressScale) * pathLenght2, pathLenght2, segmentPath, true);
        strokePaint.setColor(arcColor);
        strokePaint.setPathEffect(null);
        canvas.drawPath(segmentPath, strokePaint);
        canvas.save();
        //做日出显示的裁剪：
        canvas.clipRect(new Rect((int) (posTan[0] - iconSize / 2), (int) (lineY - r2), (int) (posTan[0] + iconSize / 2), (int) (lineY + 2)));
        canvas.drawBitmap(sunIcon, new Rect(0, 0, (int) iconSize, (int) iconSize), new RectF((int) (posTan[0] - iconSize / 2), (int) (posTan[1] - iconSize / 2), (int) (posTan[0] + iconSize / 2), (int) (posTan[1] + iconSize / 2)), iconPaint);
        canvas.restore();
        strokePaint.setColor(defLineColor);
        strokePaint.setPathEffect(null);
        // The horizon is drawn after both fills, across the full width at lineY + 1.
        canvas.drawLine(0, lineY + 1, getWidth(), lineY + 1, strokePaint);
        canvas.save();
        if (showTimeText) {
            //绘制文本区域
            if (!useIconLayout) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setColor(sunTimeColor);
                canvas.drawText(sunriseText, 0, height, textPaint);
                textPaint.setColor(moonTimeColor);
                // The gap uses measureTextWidth, so the second label starts after the rounded-up
                // width of the first.
                canvas.drawText(moonriseText, measureTextWidth(textPaint, sunriseText) + dpToPx(8), height, textPaint);

                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setColor(sunTimeColor);
                canvas.drawText(sunsetText, width, height, textPaint);
                textPaint.setColor(moonTimeColor);
                canvas.drawText(moonsetText, width - measureTextWidth(textPaint, sunsetText) - dpToPx(8), height, textPaint);
            } else {
                // The icon layout puts two rows under the horizon, the sun row first. Each icon is
                // followed by its time, and every offset is derived from timeTextCountDp.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setColor(sunTimeColor);
                canvas.drawBitmap(sunriseIcon, 0, lineY + dpToPx(timeTextCountDp), iconPaint);
                canvas.drawText(sunriseText, sunriseIcon.getWidth() + dpToPx(timeTextCountDp - 2), lineY + (sunriseIcon.getHeight() / 2f) + dpToPx(timeTextCountDp + 4), textPaint);
                textPaint.setColor(moonTimeColor);
                canvas.drawBitmap(moonriseIcon, 0, lineY + moonriseIcon.getHeight() + dpToPx(timeTextCountDp + 2), iconPaint);

                canvas.drawText(moonriseText, moonriseIcon.getWidth() + dpToPx(timeTextCountDp - 2), lineY + sunriseIcon.getHeight() + (moonriseIcon.getHeight() / 2f) + dpToPx(timeTextCountDp + 6), textPaint);


                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setColor(sunTimeColor);
                canvas.drawText(sunsetText, width, lineY + (sunsetIcon.getHeight() / 2f) + dpToPx(timeTextCountDp + 4), textPaint);
                // With right alignment the text ends at the right edge, so the icon is placed to
                // the left of the measured text width.
                canvas.drawBitmap(sunsetIcon, width - textPaint.measureText(sunsetText) - sunsetIcon.getWidth() - dpToPx(timeTextCountDp - 4), lineY + dpToPx(timeTextCountDp), iconPaint);
                textPaint.setColor(moonTimeColor);
                canvas.drawText(moonsetText, width, lineY + sunsetIcon.getHeight() + (moonsetIcon.getHeight() / 2f) + dpToPx(timeTextCountDp + 6), textPaint);
                canvas.drawBitmap(moonsetIcon, width - textPaint.measureText(moonsetText) - moonsetIcon.getWidth() - dpToPx(timeTextCountDp - 4), lineY + moonsetIcon.getHeight() + dpToPx(timeTextCountDp), iconPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Exact conversion, without the half-pixel offset used in SingleSunMiroVio.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Returning false lets the framework apply view alpha by drawing directly, without an
        // offscreen layer.
        return false;
    }

    private void initPaints() {
        // These sizes are reset to their defaults, which undoes any icon size clamp applied in
        // onDraw.
        iconSize = dpToPx(24);
        textSize = dpToPx(11);
        dashUnit = dpToPx(2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xBBFFFFFF);
        textPaint.setTextSize(textSize);
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);

        // The stroke width is 2.6 raw pixels and is not scaled by density.
        strokePaint.setStrokeWidth(1.3f * 2);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);

        fillPaint.setStrokeWidth(1.3f * 2);
        fillPaint.setStrokeCap(Paint.Cap.SQUARE);
        fillPaint.setStyle(Paint.Style.FILL);


        iconPaint=new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);
        iconPaint.setStrokeWidth(1.3f * 2);
        iconPaint.setStrokeCap(Paint.Cap.SQUARE);

        // Dashes are 2 × dashUnit long with 3 × dashUnit gaps. At density 2 that is 8 px on and 12
        // px off.
        float[] arcIntervals={dashUnit*2,dashUnit*3};
        dashEffect=new DashPathEffect(arcIntervals,0);
    }

    public SunMiroVio(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 设置天色颜色
     */
    public void setArcColor(int color) {
        // This also rebuilds every paint through initPaints and resets iconSize and textSize. No
        // redraw is queued, so the new color appears on the next draw.
        arcColor = color;
        initPaints();
    }

    public void setSunTimeColor(int sunTimeColor) {
        this.sunTimeColor = sunTimeColor;
    }

    public void setMoonTimeColor(int moonTimeColor) {
        this.moonTimeColor = moonTimeColor;
    }

    /**
     * 设置时间数据显示区域的偏移量，单位:dp
     */
    public void setTimeTextCountDP(int timeTextCountDp) {
        this.timeTextCountDp = timeTextCountDp;
    }

    public void setFullColor(boolean fullColor) {
        this.fullColor = fullColor;
    }

    public void setDayNight(boolean isDay) {
        // The sun stretch takes the current sunTimeColor for either value of isDay, replacing any
        // color set through setArcColor.
        arcColor = sunTimeColor;
    }

    public void setMoonShadow(boolean shadow) {
    }

    public void setDefLineColor(int defLineColor) {
        this.defLineColor = defLineColor;
    }

    public final void setIcons(Bitmap sunriseIcon, Bitmap sunsetIcon, Bitmap moonriseIcon, Bitmap moonsetIcon) {
        this.sunriseIcon = sunriseIcon;
        this.sunsetIcon = sunsetIcon;
        this.moonriseIcon = moonriseIcon;
        this.moonsetIcon = moonsetIcon;
    }

    public final void loadIcons() {
        getContext().getDrawable(R.mipmap.ic_daily_sunrise);
        getContext().getDrawable(R.mipmap.ic_daily_moonrise);
        // These two bitmaps are the ones drawn on the arcs. Call this before the first draw that
        // gets past the label check.
        sunIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_daily_sunrise);
        moonIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_daily_moonrise);
    }

    public final void setTexts(String sunriseText, String sunsetText, String moonriseText, String moonsetText) {
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.moonriseText = moonriseText;
        this.moonsetText = moonsetText;
    }

    public final int measureTextWidth(Paint paint, String text) {
        int width = 0;
        // Each glyph width is rounded up before summing, so the total can exceed measureText:
        // widths 5.2 and 6.1 give 13, not 11.3. Null or empty text gives 0.
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }
}
