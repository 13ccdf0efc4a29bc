/*
 * Draws a sun-path widget: two time labels along the bottom, a faint solid baseline above them, a
 * dotted circular arc from the left padding up to the top of the view and back down, and a yellow
 * solid stretch of that arc that ends at an icon. The constructor reads a theme attribute
 * reference from textColor and builds the paints, and setTheme recolors them later. onDraw works
 * out the circle from the view size on every frame and sizes the yellow stretch by progress times
 * progressScale; it draws nothing until iconBitmap is set.
 */
package com.fenvaro.weather.view.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.thonor.ctshttqyg.R;

import themed.LocationFinder;

import themeutils.ThemeColors;

import views.SingleSunMoonUpdateListener;

import app.common.AppPreferences;

import app.weather.ui.MenuClickListener;

public class SingleSunMiroVio extends View implements LocationFinder {
    public static final int DEFAULT_INDEX=0;
    public int themeAttr=-1;

    public boolean showIcon=true;

    public Paint linePaint;
    public Paint textPaint;

    public float sidePadding;
    public float iconSize;
    public float textSize;
    public float strokeWidth;

    public Bitmap iconBitmap;

    public DashPathEffect dashEffect;

    public String leftText = "";
    public String rightText = "";

    public ValueAnimator animator;

    public float progress=0f;

    public PathMeasure pathMeasure;
    public Path arcPath = new Path();
    public Path progressPath = new Path();
    public float[] position = new float[2];

    public float progressScale = 1f;

    public SingleSunMiroVio(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count=attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            int attrName=attrs.getAttributeNameResource(i);
            if (attrName==android.R.attr.textColor){
                String value=attrs.getAttributeValue(i);
                // Only a theme reference of the form "?digits" is taken. The remainder after the
                // question mark is parsed as the attribute id, the loop stops at the first match,
                // and a remainder that is not a number makes Integer.valueOf throw.
                if (value!=null&&value.startsWith("?")){
                    String valueStr=value.substring(1);
                    themeAttr=Integer.valueOf(valueStr);
                    break;
                }
            }
        }

        iconSize=dpToPx(getContext(),24);
        textSize=dpToPx(getContext(),12);
        sidePadding=dpToPx(getContext(),24);
        strokeWidth=dpToPx(getContext(),2);

        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(themeAttr);

        linePaint=new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(themeAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        float[] lineIntervals={10,10};
        DashPathEffect pathEffect=new DashPathEffect(lineIntervals,4);
        linePaint.setPathEffect(pathEffect);

        // Dashes are strokeWidth/2 long with gaps of strokeWidth*2, so with the round cap each
        // short dash shows as a dot. At density 2, strokeWidth is 4.5 px, which gives 2.25 px
        // dashes and 9 px gaps.
        float[] arcIntervals={strokeWidth/2,strokeWidth*2};
        dashEffect=new DashPathEffect(arcIntervals,0);

        pathMeasure=new PathMeasure();
    }

    public final Bitmap drawableToBitmap(int drawableId)
    {
        Drawable drawable = getContext().getDrawable(drawableId);
        // The bitmap is an iconSize square rounded to the nearest pixel. If getDrawable returns
        // null, the bitmap is returned blank.
        int widthAndHeight=(int)(iconSize+0.5f);
        Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable!=null){
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme theme){
        // themeAttr is still -1 when the constructor found no theme reference. In that case the
        // paints keep their colors and no redraw is queued.
        if (themeAttr != -1) {
            ThemeColors.apply(linePaint, theme, themeAttr);
            ThemeColors.apply(textPaint, theme, themeAttr);
            invalidate();
        }
    }

    public final void startAnimation(){
        // The animator and the click listener are created on the first call only, and later calls
        // change nothing. This method builds the animator but does not start it.
        if (animator==null) {
            animator=ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000);
            animator.addUpdateListener(new SingleSunMoonUpdateListener(this));
            setOnClickListener(new MenuClickListener(this, 10));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconBitmap==null) return;
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Both labels sit 7.5 px above the bottom edge. The 12-hour branch moves them a further 15
        // px and 18 px inward.
        if (AppPreferences.is24HourFormat()) {
            //画下面左右的文字
            canvas.drawText(leftText, sidePadding + 0, getHeight() - 7.5f, textPaint);
            canvas.drawText(rightText, getWidth() - sidePadding, getHeight() - 7.5f, textPaint);
        } else {
            //画下面左右的文字
            canvas.drawText(leftText, sidePadding + 15, getHeight() - 7.5f, textPaint);
            canvas.drawText(rightText, getWidth() - sidePadding - 18, getHeight() - 7.5f, textPaint);
        }

        //绘制水平线
        float lineY=getHeight()-textSize-15;
        linePaint.setStrokeWidth(strokeWidth / 2);
        linePaint.setAlpha(127);
        linePaint.setPathEffect(null);
        canvas.drawLine(30,lineY+ strokeWidth /2,getWidth() - 30,lineY+ strokeWidth /2,linePaint);

        float leftX=sidePadding+0;
        float centerX=getWidth()/2f;
        float topY=iconSize/2;
        float spaceHalf=centerX-leftX;
        // The condition reduces to lineY > spaceHalf. When it holds, topY moves down so that dY
        // becomes spaceHalf - iconSize/2, which keeps the arc lower than its half-width.
        if (lineY-topY+topY>spaceHalf){
            topY+=lineY-spaceHalf;
        }
        float dY=lineY-topY;
        float gapX=leftX-centerX;
        //垂直平分线方程：y=kx+b
        float k=-1/(dY/gapX);
        // centerY is the point where the perpendicular bisector of the chord from (leftX, lineY)
        // to the apex (centerX, topY) crosses x = centerX, which works out to r = (dY² +
        // spaceHalf²) / (2·dY). Example: spaceHalf 100 and dY 50 give r = 125.
        float centerY=(k*centerX+(lineY-leftX*k)-topY)/2+topY;
        float r=centerY-topY;
        //计算夹角
        float ro=(float)(Math.toDegrees(Math.asin(Math.sqrt(dY*dY+gapX*gapX)/r/2.0))*2.0);

        arcPath.reset();
        // ro is the central angle between the apex and the left end, because chord / 2r is the
        // sine of half that angle. With the example above, 111.8 / 250 gives asin 26.57°, so ro is
        // 53.13°. The arc then runs clockwise from the left end at 270 - ro, through straight up,
        // to 270 + ro.
        arcPath.arcTo(centerX-r,centerY-r,centerX+r,centerY+r,270-ro,ro*2,true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAlpha(127);
        linePaint.setPathEffect(dashEffect);

        canvas.drawPath(arcPath,linePaint);

        pathMeasure.setPath(arcPath,false);
        progressPath.reset();
        // Length is measured from the left end, so with progress 0.5 and progressScale 1 the
        // yellow stretch ends at the apex.
        float length = pathMeasure.getLength() * progress * progressScale;
        pathMeasure.getSegment(0,length,progressPath,true);
        // No save/restore surrounds this clip, so it stays in force for the rest of the draw. It
        // hides the yellow stroke and the icon below the baseline's lower edge.
        canvas.clipRect(0, lineY + strokeWidth / 2, getWidth(), getHeight(), Region.Op.DIFFERENCE);
        linePaint.setStrokeWidth(strokeWidth);
        // The themed color is saved here because the yellow color and setAlpha(255) overwrite it.
        // Restoring it at the end also brings back its original alpha.
        int lineColor = linePaint.getColor();
        linePaint.setColor(getResources().getColor(R.color.color_yellow));
        linePaint.setAlpha(255);
        linePaint.setPathEffect(null);
        canvas.drawPath(progressPath, linePaint);
        pathMeasure.getPosTan(length,position,null);
        if (showIcon) {
            canvas.drawBitmap(iconBitmap, position[0] - iconSize / 2, position[1] - iconSize / 2, linePaint);
        }
        linePaint.setColor(lineColor);
    }

    public static float dpToPx(Context context, float dp) {
        // The 0.5 is added but never truncated, so every result is half a pixel above the exact
        // value: 24 dp at density 2 gives 48.5.
        return (dp * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}
