/*
 * Puts a scrolling AQI level caption over the arc gauge drawn by AqiArcView. The constructor adds
 * the caption as a child view, and onLayout sizes it to the view's width on every layout change.
 * setCityId fetches the city's air-quality record through PluginBridge.provider and sets the
 * caption text. A negative AQI clears the gauge; otherwise the value is mapped to a sweep angle
 * and passed to the inherited animateTo.
 */
package com.fenvaro.air.widget;

import app.settings.AqiArcAttrs;

import model.AirQualityData;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.thonor.ctshttqyg.R;

import app.weather.plugin.PluginBridge;

import airutil.AirUtils;

import app.aqi.arc.AqiArcView;

public class DualArcLayout extends AqiArcView {
    public MarqueeText marqueeText;

    public DualArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, AqiArcAttrs.aqiArcView);
        // Styleable index 1 replaces the inherited descColor, falling back to the resource
        // default; the caption colour is taken from it below.
        descColor = a.getColor(1, getResources().getColor(R.color.base_aqi_arc_desc_color));
        a.recycle();
        setBackgroundColor(Color.TRANSPARENT);
        marqueeText = new MarqueeText(getContext());
        addView(marqueeText);
        marqueeText.setSingleLine(true);
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 keeps the marquee scrolling without end.
        marqueeText.setMarqueeRepeatLimit(-1);
        marqueeText.setTextColor(descColor);
        marqueeText.setGravity(Gravity.CENTER);
        // MarqueeText always reports itself focused, which is what lets the marquee run here.
        marqueeText.setFocusableInTouchMode(true);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {

            // The pixel width is used as a dip count, so a 450 px wide view gets 10 dip text.
            marqueeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (right - left) / 45f);


            // Casting assumes the child was given FrameLayout params when addView attached it.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) marqueeText.getLayoutParams();
            // The caption takes 40% of the width; for example, 450 px gives 180 px.
            layoutParams.width = (int) (getMeasuredWidth() / 2.5F);
            // The height is 6 dp of padding plus the text size in pixels, so one line fits.
            layoutParams.height = (int) (AirUtils.dpToPx(6) + marqueeText.getTextSize());
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The caption sits a sixth of the height above the bottom edge, inside the arc's open
            // gap.
            layoutParams.bottomMargin = getMeasuredHeight() / 6;
            marqueeText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setAqiDescTextColor(@ColorInt int dayTextColor) {
        marqueeText.setTextColor(dayTextColor);
        invalidate();
    }

    public void setCityId(int cityId) {

        // A cityId of -1 means no city, so the caption and gauge are left as they are.
        if (cityId != -1) {
            Resources res = getResources();
            AirQualityData aqdModel = PluginBridge.provider.getAirQualityData(cityId);
            if (aqdModel != null) {
                marqueeText.setText(res.getString(AirUtils.aqiLevelStringRes((int) aqdModel.aqi, 0)));
                int aqiTarget = (int) aqdModel.aqi;
                // A negative AQI stores -1 as the no-data marker and redraws without animating.
                if (aqiTarget < 0) {
                    aqiValue = -1;
                    invalidate();
                } else {
                    lastValue = aqiTarget;
                    animStartTime = 1000L;
                    int aqiStandard = 0;
                    // The AQI is capped at animDuration and scaled linearly onto 260 degrees, so a
                    // value of half animDuration gives a 130 degree sweep.
                    if (aqiTarget > animDuration) {
                        aqiStandard = animDuration;
                    } else {
                        aqiStandard = aqiTarget;
                    }
                    float sweep = 260f * ((float) aqiStandard / (float) animDuration);
                    animateTo(sweep, aqiStandard, animStartTime);
                }
            }
        }
    }
}
