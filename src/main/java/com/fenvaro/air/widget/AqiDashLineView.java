/*
 * Draws a horizontal air-quality scale: coloured bar segments of equal width, a threshold label at
 * each segment boundary, and a marker bitmap placed along the bar for the current value. Callers
 * set the pixel width with setScaleWidth, pass the thresholds and value through setData (six
 * segments) or setScaledData (five segments), and scale the marker with setOffset. onDraw maps the
 * value piecewise-linearly: each pair of neighbouring thresholds gets one segment width, whatever
 * its numeric span. The marker bitmap is rebuilt by AirUtils on every draw and tinted through
 * textPaint's colour filter.
 */
package com.fenvaro.air.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import cn.thonor.ctshttqyg.R;

import java.util.Locale;

import airutil.AirUtils;

public class AqiDashLineView extends View {
    public Paint textPaint;
    /**
     * View height in pixels (65dp). onMeasure reports it and onDraw places the bar and labels from
     * it, while onDraw's local height shadows it with 15dp.
     */
    public int height;
    public float sidePadding;
    public Paint linePaint;
    /**
     * Pixel width of one coloured segment. The constructor and setScaledData derive it from the
     * screen width and setScaleWidth from its argument, so whichever runs last wins; setScaledData
     * divides by 5, the others by 6.
     */
    public float segmentWidth;
    public float[] segmentWidths;
    /**
     * Threshold values at the segment boundaries, left to right; labels holds their text and the
     * last one is treated as the bar's maximum.
     */
    public int[] thresholds;
    /**
     * Width reported by onMeasure; it stays 0, giving a zero-width view, until setScaleWidth is
     * called.
     */
    public int scaleWidth;
    public float strokeWidth;
    /**
     * Reference line for the marker in five-segment mode: the marker's top is placed its own
     * height plus 4 or 5dp above it.
     */
    public float bottomY;
    public Paint labelPaint;
    public Paint fillPaint;
    /**
     * Pixels per value unit: the full bar length divided by the last threshold.
     */
    public float unitWidth;
    public int value;
    public int markerRes;
    public String[] labels;
    public Bitmap marker;
    /**
     * Factor applied to the marker label and to most marker x positions. It is 0 until setOffset
     * runs, so the label reads 0 and the scaled positions collapse to x = 0.
     */
    public float offset;
    public int mode = -1;// 7 为5段刻度，其余为6段
    /**
     * Replaced by the last threshold in setData and setScaledData.
     */
    public int bubbleMaxValue = 1000;
    /**
     * Colour resources indexed by setBubbleColor, so valid indices are 0 to 5.
     */
    public int[] bubbleColors =new int[] {R.color.color_air_1,R.color.color_air_2,R.color.color_air_3,R.color.color_air_4,R.color.color_air_5,R.color.color_air_6};
    public AqiDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean islanguage = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==1?true:false;

        DisplayMetrics dm = getResources().getDisplayMetrics();

        int w_screen = dm.widthPixels;//屏幕宽像素值

        // All dp sizes here come from dipToPx, which uses the system display metrics.
        sidePadding = dipToPx(22);

        height = (int)dipToPx(65);
        // Initial six-segment width: the screen width minus both side paddings and 100dp, split
        // evenly. For example, a 1080px screen at density 3 gives (1080 - 132 - 300) / 6 = 108px.
        segmentWidth = (w_screen -sidePadding*2 - dipToPx(100))/ 6;
        // Converted with scaledDensity and rounded by +0.5, so it follows the user's font scale,
        // unlike the dp sizes.
        bottomY = (float) (35 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5);
        float lineMarginBottom = (float) (5 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5);
        dipToPx(25);

        strokeWidth = dipToPx(5);
        int textSize = (int) dipToPx(11);
        int yOffset = (int) dipToPx(2);
        //标志bitmap
        Drawable drawable = getResources().getDrawable(R.drawable.ic2_marker_map1);
        // Renders the drawable into a bitmap so onDraw can read a marker width before the first
        // AirUtils marker replaces it. A drawable that is not opaque gets an alpha-capable config.
        Bitmap bitmap = Bitmap.createBitmap( drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        marker = bitmap;

        // onDraw uses this paint only to draw marker bitmaps, so the colour filter set by
        // setBubbleColor is what tints them.
        textPaint= new Paint();
        textPaint.setAntiAlias(true);

        textPaint.setColor(getResources().getColor(R.color.color_air_1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Path arcPath = new Path();
        RectF rectF = new RectF();

        // Fills the segment rectangles; its colour is reset before each one.
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);

        labelPaint = new Paint();
        labelPaint.setColor(getResources().getColor(R.color.base_aqi_dash_item_text_sub_title_color));
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setTextAlign(Paint.Align.CENTER);//对齐
        labelPaint.setTextSize(textSize);
        labelPaint.setFakeBoldText(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(yOffset);

        Path circlePath = new Path();
    }

    public final float dipToPx(int dip) {
        // Uses the system-wide display metrics rather than this view's context, and returns an
        // unrounded float.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dip, dm);

    }

    /**
     * Stores the value and thresholds and builds one label per threshold. mode is not reset here,
     * so after setScaledData the five-segment layout stays in effect. An empty array fails on the
     * last-element read. A last threshold of 0 gives a non-finite unitWidth, because the division
     * is done in float. Example: thresholds {0, 50, 100} with segmentWidth 108 give unitWidth 648
     * / 100 = 6.48.
     */
    public final void setData( int markerRes,int value, int[] testAQI){
        this.markerRes = markerRes;
        this.value = value;
        this.thresholds = testAQI;
        labels = new String[testAQI.length];
        for ( int i = 0; i < testAQI.length; i++) {
            labels[i] = testAQI[i]+"";
        }
        bubbleMaxValue = testAQI[testAQI.length - 1];

        unitWidth = getDistance() / bubbleMaxValue;
        // Holds the numeric span of each threshold pair; for example, {0, 50, 100} gives {50, 50}.
        // These are values, not pixels.
        segmentWidths = new float[testAQI.length-1];

        for (int i = 0; i < segmentWidths.length; i++){
            segmentWidths[i] = testAQI[i+1] - testAQI[i];
        }

        invalidate();
    }

    /**
     * 5段刻度的数据
     */
    public final void setScaledData( int markerRes,int value, int[] testAQI){
        // Nothing in the class sets mode back, so later setData calls still draw five segments.
        mode = 7;
        // Uses the screen width and a 100dp margin, replacing any width set by setScaleWidth. A
        // later setScaleWidth would in turn reset it to the six-segment formula.
        segmentWidth = (getContext().getResources().getDisplayMetrics().widthPixels -sidePadding*2 - dipToPx(100))/ 5;

        this.markerRes = markerRes;
        this.value = value;
        this.thresholds = testAQI;
        labels = new String[testAQI.length];
        for ( int i = 0; i < testAQI.length; i++) {
            labels[i] = testAQI[i]+"";
        }
        bubbleMaxValue = testAQI[testAQI.length - 1];

        // Five segments span 5 * segmentWidth, so unitWidth is that length over the last
        // threshold.
        unitWidth = 5*segmentWidth / bubbleMaxValue;
        segmentWidths = new float[testAQI.length-1];

        for (int i = 0; i < segmentWidths.length; i++){
            segmentWidths[i] = testAQI[i+1] - testAQI[i];
        }

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mode==7) {
            // Left margin that centres the five segments within scaleWidth.
            float beginX = (scaleWidth- segmentWidth*5)/2;
            linePaint.setColor(Color.TRANSPARENT);
            canvas.drawColor(Color.TRANSPARENT);
            // This local height (15dp) is the gap between the bar's bottom and the view's bottom;
            // this.height is the view height.
            int height = (int) dipToPx(15);

            //--1区域
            linePaint.setColor(getResources().getColor(R.color.color_air_1));
            // The first segment runs to beginX + segmentWidth + beginX, overlapping the second by
            // beginX. The second is drawn next and paints over that overlap with its flat fill.
            RectF rect = new RectF(beginX,(this.height- strokeWidth-height),beginX+segmentWidth+beginX,(this.height-height));
            canvas.drawRoundRect(rect,15,15,linePaint);

            //--2区域
            linePaint.setColor(getResources().getColor(R.color.color_air_2));
            // The + beginX - beginX cancels, so this segment starts at beginX + segmentWidth.
            rect = new RectF(beginX+segmentWidth+beginX- beginX,(this.height-strokeWidth-height),beginX+segmentWidth*2,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);
            //--3区域
            linePaint.setColor(getResources().getColor(R.color.color_air_3));
            rect = new RectF(beginX+segmentWidth*2,(this.height-strokeWidth-height),beginX+segmentWidth*3,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);
            //--5区域
            linePaint.setColor(getResources().getColor(R.color.color_air_6));
            // The last segment, in color_air_6, is drawn before the fourth. It starts at
            // segmentWidth * 4 + beginX / 2, which is beginX / 2 left of the fourth's right edge,
            // and the fourth, drawn afterwards, covers that overlap.
            rect = new RectF(segmentWidth*4+ beginX/2,(this.height-strokeWidth-height),beginX+segmentWidth*5,(this.height-height));
            canvas.drawRoundRect(rect,15,15,linePaint);
            //--4区域
            linePaint.setColor(getResources().getColor(R.color.color_air_4));
            rect = new RectF(beginX+segmentWidth*3,(this.height-strokeWidth-height),beginX+segmentWidth*4,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);


            labelPaint.setColor(Color.BLACK);
            for (int i = 0; i < labels.length; i++){
                // Labels are centred on each segment boundary with their baseline at the view's
                // bottom, since this.height - height + height equals this.height.
                canvas.drawText(labels[i],beginX+i*segmentWidth, (this.height-height+height),labelPaint);
            }
            // Half the width of the previous marker, or of the constructor's bitmap on the first
            // draw. It is read before this draw replaces marker and is used by the zero and
            // top-end cases.
            float offsetX = marker.getWidth()/2.0F;

            // Zero sits at the left end of the bar, and this x is not scaled by offset.
            if(value==0){
                float firstOffsetX = beginX-offsetX;
                marker = AirUtils.createMarkerBitmap(getContext().getResources(),String.valueOf((int)(value*offset)),markerRes);
                float y = bottomY - marker.getHeight()-dipToPx(5);
                canvas.drawBitmap(marker,firstOffsetX,y,textPaint);
            }else if(value>=thresholds[thresholds.length-1]){
                // Values at or above the last threshold pin the marker centre to the bar's right
                // end, so thresholds must be non-empty.
                offsetX = beginX+segmentWidth*5-offsetX;
                marker = AirUtils.createMarkerBitmap(getContext().getResources(),String.valueOf((int)(value*offset)),markerRes);
                float y = bottomY - marker.getHeight()-dipToPx(5);
                canvas.drawBitmap(marker,offsetX*offset,y,textPaint);
            }else{
                try {
                    // Finds the first i with value <= thresholds[i] and places the marker at the
                    // fraction (value - thresholds[i-1]) / (thresholds[i] - thresholds[i-1]) of
                    // segment i-1. Example: thresholds {0, 50, 100, 150, 200, 300} and value 75
                    // give i = 2, unit 0.5 and proX = x + 1.5 * segmentWidth, the middle of the
                    // second segment, before scaling by offset. If i is 0, reading thresholds[-1]
                    // throws, the catch logs it, and no marker is drawn.
                    for (int i = 0; i < labels.length; i++) {
                        if (value <= thresholds[i]) {
                            int lessValue = value;
                            marker = AirUtils.createMarkerBitmap(getContext().getResources(),String.valueOf((int)(value*offset)),markerRes);
                            float y = bottomY - marker.getHeight()-dipToPx(4);
                            // Left edge that centres the new marker on the start of the bar.
                            float x = beginX-marker.getWidth()/2.0F;
                            int preX = i - 1;
                            float currentSegmentWidth = segmentWidth;

                            if (i < thresholds.length) {
                                float unit;
                                // Equal neighbouring thresholds would divide by zero, so the
                                // fraction becomes 0.
                                if(thresholds[i] - (thresholds[i - 1]*1.0F)!=0){
                                    unit = (lessValue - thresholds[i - 1])*1.0F / (thresholds[i] - (thresholds[i - 1])*1.0F);
                                }else {
                                    unit = 0;
                                }
                                float price_width = unit * currentSegmentWidth;
                                Log.d("lessValue","drawLine: "+i+"_________"+price_width+"______________"+segmentWidth);
                                float proX = preX * currentSegmentWidth + x + price_width;
                                float xOffset = segmentWidth*5+x;
                                // Keeps the marker from passing the bar's right end, before offset
                                // scaling.
                                if(proX > xOffset){
                                    proX =xOffset;
                                }
                                canvas.drawBitmap(marker, proX*offset, y, textPaint);
                                break;
                            }

                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        else {
            // Same layout with six segments; here the marker sits 32dp above the bar's top instead
            // of being measured from bottomY.
            float beginX = (scaleWidth- segmentWidth*6)/2;
            linePaint.setColor(Color.TRANSPARENT);
            canvas.drawColor(Color.TRANSPARENT);
            int height = (int) dipToPx(15);
            //--1区域
            linePaint.setColor(getResources().getColor(R.color.color_air_1));
            RectF rect = new RectF(beginX,(this.height- strokeWidth-height),beginX+segmentWidth+beginX,(this.height-height));
            canvas.drawRoundRect(rect,15,15,linePaint);

            //--2区域
            linePaint.setColor(getResources().getColor(R.color.color_air_2));
            rect = new RectF(beginX+segmentWidth+beginX- beginX,(this.height-strokeWidth-height),beginX+segmentWidth*2,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);
            //--3区域
            linePaint.setColor(getResources().getColor(R.color.color_air_3));
            rect = new RectF(beginX+segmentWidth*2,(this.height-strokeWidth-height),beginX+segmentWidth*3,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);
            //--4区域
            linePaint.setColor(getResources().getColor(R.color.color_air_4));
            rect = new RectF(beginX+segmentWidth*3,(this.height-strokeWidth-height),beginX+segmentWidth*4,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);
            //--6区域
            linePaint.setColor(getResources().getColor(R.color.color_air_6));
            // As in the five-segment branch, the last segment is drawn before the fifth so that
            // the fifth's flat fill covers their beginX / 2 overlap.
            rect = new RectF(segmentWidth*5+ beginX/2,(this.height-strokeWidth-height),beginX+segmentWidth*6,(this.height-height));
            canvas.drawRoundRect(rect,15,15,linePaint);
            //--5区域
            linePaint.setColor(getResources().getColor(R.color.color_air_5));
            rect = new RectF(beginX+segmentWidth*4,(this.height-strokeWidth-height),beginX+segmentWidth*5,(this.height-height));
            canvas.drawRoundRect(rect,0,0,linePaint);

            labelPaint.setColor(Color.BLACK);
            for (int i = 0; i < labels.length; i++){
                // Baseline 2px above the view's bottom.
                canvas.drawText(labels[i],beginX+i*segmentWidth, (this.height-height+height-2),labelPaint);
            }
            float offsetX = marker.getWidth()/2.0F;

            if(value==0){
                float firstOffsetX = beginX-offsetX;
                marker = AirUtils.createMarkerBitmap(getContext().getResources(),String.valueOf((int)(value*offset)),markerRes);
                float y = this.height-strokeWidth-height-dipToPx(32);
                canvas.drawBitmap(marker,firstOffsetX,y,textPaint);
            }else if(value>=thresholds[thresholds.length-1]){
                offsetX = beginX+segmentWidth*6-offsetX;
                marker = AirUtils.createMarkerBitmap(getContext().getResources(),String.valueOf((int)(value*offset)),markerRes);
                float y = this.height-strokeWidth-height-dipToPx(32);
                canvas.drawBitmap(marker,offsetX*offset,y,textPaint);
            }else{
                try {
                    for (int i = 0; i < labels.length; i++) {
                        if (value <= thresholds[i]) {
                            int lessValue = value;
                            marker = AirUtils.createMarkerBitmap(getContext().getResources(),String.valueOf((int)(value*offset)),markerRes);
                            float y = this.height-strokeWidth-height-dipToPx(32);
                            float x = beginX-marker.getWidth()/2.0F;
                            int preX = i - 1;
                            float currentSegmentWidth = segmentWidth;

                            if (i < thresholds.length) {
                                float unit;
                                if(thresholds[i] - (thresholds[i - 1]*1.0F)!=0){
                                    unit = (lessValue - thresholds[i - 1])*1.0F / (thresholds[i] - (thresholds[i - 1])*1.0F);
                                }else {
                                    unit = 0;
                                }
                                float price_width = unit * currentSegmentWidth;
                                Log.d("lessValue","drawLine: "+i+"_________"+price_width+"______________"+segmentWidth);
                                float proX = preX * currentSegmentWidth + x + price_width;
                                float xOffset = segmentWidth*6+x;
                                if(proX > xOffset){
                                    proX =xOffset;
                                }
                                canvas.drawBitmap(marker, proX*offset, y, textPaint);
                                break;
                            }

                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        clearAnimation();
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and uses scaleWidth and the fixed height, so layout parameters
        // cannot stretch or shrink the view.
        setMeasuredDimension(scaleWidth,height);
    }

    /**
     * Invalidates so the marker label and position redraw with the new factor at once.
     */
    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }


    /**
     * Sets the view width and derives a six-segment width from it, minus both side paddings and
     * 30dp. Nothing is invalidated or remeasured, and a unitWidth already computed by setData
     * keeps the old width. Example: width 1000 at density 3 gives (1000 - 132 - 90) / 6 ≈ 129.7px.
     */
    public void setScaleWidth(int width) {
        scaleWidth = width;
        segmentWidth = (width - sidePadding*2- dipToPx(30))/ 6;
    }
    /**
     * Pixel length of the six-segment bar; setData divides it by the last threshold.
     */
    public float getDistance(){
        return 6*segmentWidth;
    }
    /**
     * Pixel length that the current value covers on the bar.
     */
    public float getMaxUnitWidth(){
        return value*unitWidth;
    }
    public float getUnitWidth() {
        return unitWidth;
    }

    /**
     * SRC_IN replaces the colour of every drawn marker pixel with the chosen colour while keeping
     * the bitmap's alpha. The index selects from bubbleColors, so anything outside 0 to 5 throws;
     * no redraw is requested.
     */
    public void setBubbleColor(int mBubbleColor) {
        textPaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(bubbleColors[mBubbleColor]), PorterDuff.Mode.SRC_IN));
    }
}
