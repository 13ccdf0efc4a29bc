/*
 * Draws a horizontal strip of page titles that follows the pager position held by the base class.
 * The current title is centered, the next one slides in as positionOffset grows, and both are
 * scaled between 1 and 1.25. Title centers are computed once from the measured widths and cached
 * until setTitleArray supplies new titles. A gradient shader fixed to the visible area keeps a
 * middle band, as wide as the current title, at full color and fades toward the sides.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;


import java.util.ArrayList;

import views.BaseNavigatorView;

import app.common.LayoutUtils;

public class TextNavigatorView extends BaseNavigatorView {
    public Paint textPaint;
    public float descent;
    public float ascent;

    public int[] gradientColors = new int[]{0x22666666, 0xFF686868, 0xFF686868, 0x22666666};
    public final float[] gradientPositions = new float[4];

    public final ArrayList<String> titles = new ArrayList<>();
    public float[] itemCenters = null;

    public float itemSpacing;

    public TextNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        //创建字体图层
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        descent = textPaint.descent();
        ascent = textPaint.ascent();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long l = System.nanoTime();
        // With no pages the draw stops here, before any title is indexed.
        if(this.pageCount == 0){
            return;
        }

        float width = getWidth();
        float height = getHeight();

        // Centers are laid out once, using the view width at that draw. Each next center is the
        // previous one plus half of each title's width plus itemSpacing, or minus in RTL. Example:
        // widths 40 and 60 with 96 px spacing put the second center 146 px from the first.
        if(this.itemCenters == null){
            itemCenters = new float[this.titles.size()];
            for (int i = 0; i < this.titles.size(); i++) {
                if (i == 0){
                    itemCenters[0] = width/2;
                }else {
                    float lastTextWidth = this.textPaint.measureText(this.titles.get(i - 1));
                    float nextTextWidth = this.textPaint.measureText(this.titles.get(i));
                    if (LayoutUtils.isRtl(getContext())){
                        this.itemCenters[i] = this.itemCenters[i - 1] - lastTextWidth / 2 - nextTextWidth / 2 - this.itemSpacing;
                    }else {
                        this.itemCenters[i] = nextTextWidth / 2 + (lastTextWidth / 2 + this.itemCenters[i - 1]) + this.itemSpacing;
                    }
                }
            }
        }

        canvas.save();

        float dx = this.itemCenters[this.currentPosition] - width / 2;
        if (this.positionOffset > 0 && this.currentPosition + 1 < this.itemCenters.length){
            // During a swipe, the shift moves linearly toward the next center. With centers 150
            // and 296 and an offset of 0.5, dx grows by 73.
            dx = (this.itemCenters[currentPosition + 1] - this.itemCenters[currentPosition]) * this.positionOffset + dx;
        }
        canvas.translate(-dx, 0);

        String currentItem = this.titles.get(currentPosition);
        float maxTextWidth;
        if (this.positionOffset > 0 && this.currentPosition + 1 < this.titles.size()){
            String nextItem = this.titles.get(currentPosition + 1);
            float currentTextWidth = this.textPaint.measureText(currentItem);
            float nextTextWidth = this.textPaint.measureText(nextItem);
            // The band width is interpolated the same way as dx, so it widens or narrows smoothly
            // between titles.
            maxTextWidth = nextTextWidth * this.positionOffset + (1 - this.positionOffset) * currentTextWidth;
        }else {
            maxTextWidth = this.textPaint.measureText(currentItem);
        }
        // This is half the title width as a fraction of the view width. A 60 px title in a 300 px
        // view gives 0.1, so the stops are 0, 0.4, 0.6 and 1.
        float maxItemTextCenterXOffset = maxTextWidth / width / 2;
        gradientPositions[0] = 0.0f;
        gradientPositions[1] = 0.5f - maxItemTextCenterXOffset;
        gradientPositions[2] = 0.5f + maxItemTextCenterXOffset;
        gradientPositions[3] = 1.0f;

        // The gradient spans dx to dx + width in translated coordinates, which is the visible
        // view, so it stays in place while the titles move beneath it.
        LinearGradient linearGradient = new LinearGradient(dx, height / 2, dx + width, height / 2, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);

        float center_height = height / 2f;
        // This baseline centers the text vertically: half the line height below the middle, minus
        // the descent.
        float y = center_height + (descent - ascent) / 2f - descent;
        for (int i = 0; i < titles.size(); i++) {
            String item = titles.get(i);
            float originalX = itemCenters[i];

            canvas.save();

            float scale = 1;
            if (i == this.currentPosition){
                // The current title shrinks from 1.25 to 1 as the offset goes from 0 to 1, while
                // the next title grows from 1 to 1.25. Each is scaled about its own center and
                // baseline.
                scale = 1 + 0.25f * (1 - this.positionOffset);
            }else if (i == this.currentPosition + 1){
                scale = 1 + 0.25f * this.positionOffset;
            }
            canvas.scale(scale, scale, originalX, y);

            canvas.drawText(item, itemCenters[i], y, textPaint);

            canvas.restore();
        }
        canvas.restore();
        Log.d("TextNavigatorView", "onDraw:useTime="+(System.nanoTime() - l) / 1000000f);
    }

    public void setTitleArray(ArrayList<String> titleArray) {
        titles.clear();
        titles.addAll(titleArray);
        // Clearing the cache makes the next draw recompute the centers for the new titles.
        itemCenters = null;
        invalidate();
    }

    public void setColors(int[] colorArray) {
        // The array must hold four colors to match gradientPositions, because LinearGradient
        // rejects arrays of different lengths. No redraw is queued.
        this.gradientColors = colorArray;
    }
}
