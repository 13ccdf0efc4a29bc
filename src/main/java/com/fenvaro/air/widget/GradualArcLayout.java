/*
 * Adds a scrolling AQI level caption under the gradient gauge drawn by GradualAqiArcView. It
 * caches the last fetched air-quality record and the city id. setCityId fetches the record through
 * PluginBridge.provider, sets the caption and animates the gauge over 1000 ms. getUiAqiValue
 * reuses the cached record, or fetches it when none is cached.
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

public class GradualArcLayout extends GradualAqiArcView {

    public MarqueeText marqueeText;
    public AirQualityData airQualityData;
    public int cityId = -1;

    public GradualArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, AqiArcAttrs.gradualAqiArcView);
        // Only the description colour is read again here, from styleable index 1; the parent
        // constructor has already read the rest.
        descTextColor = a.getColor(1, getResources().getColor(R.color.base_aqi_arc_desc_color));
        a.recycle();
        setBackgroundColor(Color.TRANSPARENT);
        marqueeText = new MarqueeText(getContext());
        addView(marqueeText);
        marqueeText.setSingleLine(true);
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeText.setMarqueeRepeatLimit(-1);
        marqueeText.setTextColor(descTextColor);
        marqueeText.setGravity(Gravity.CENTER);
        marqueeText.setFocusableInTouchMode(true);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {

            // Uses a smaller text ratio than the dual layout; a 500 px wide view gets 10 dip text.
            marqueeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (right - left) / 50f);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) marqueeText.getLayoutParams();
            layoutParams.width = (int) (getMeasuredWidth() / 2.5F);
            // The height is 10 dp of padding plus the text size in pixels.
            layoutParams.height = (int) (AirUtils.dpToPx(10) + marqueeText.getTextSize());
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The caption sits a seventh of the height above the bottom edge.
            layoutParams.bottomMargin = getMeasuredHeight() / 7;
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

    public int getUiAqiValue() {
        // Only a missing record triggers a fetch, using whatever cityId holds, including the
        // initial -1. The result is -1 when the provider has no data.
        if (airQualityData == null) {
            airQualityData = PluginBridge.provider.getAirQualityData(cityId);
        }
        return airQualityData != null ? (int) airQualityData.aqi : -1;
    }

    public void setCityId(int cityId) {
        // The id is stored even when it is -1, but -1 leaves the cached record, caption and gauge
        // as they were.
        this.cityId = cityId;
        if (cityId != -1) {
            Resources res = getResources();
            airQualityData = PluginBridge.provider.getAirQualityData(cityId);
            // If the provider returns null, the cache stays null, so a later getUiAqiValue call
            // fetches again.
            if (airQualityData != null) {
                marqueeText.setText(res.getString(AirUtils.aqiLevelStringRes((int) airQualityData.aqi, 0)));
                int aqiTarget = (int) airQualityData.aqi;
                // animateToValue clamps the AQI to 0..500 itself and treats a negative value as no
                // data.
                animateToValue(aqiTarget, 1000L);
            }
        }
    }
}
