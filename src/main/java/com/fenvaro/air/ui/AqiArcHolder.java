package com.fenvaro.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.aqi.arc.AqiArcView;
import app.listeners.IntListener;
import app.listeners.ListenerRegistry;
import app.weather.plugin.PluginBridge;
import app.weather.ui.AqiArcLongClickListener;
import app.weather.ui.ToggleClickListener;

import com.fenvaro.air.widget.GradualAqiArcView;

import model.AirQualityData;

/**
 * The big air quality index arc of the air quality screen. Two styles are kept: the gradual
 * arc, shown first, and the dotted arc with a cursor; a long press switches between them and a tap
 * replays the sweep. The value comes from the provider for cityId and is refreshed when the
 * provider reports new data for that city.
 */
public class AqiArcHolder extends FrameLayout {
    public final AqiArcView aqiArcView;
    public final GradualAqiArcView gradualArcView;
    /**
     * -1 until a city is set; the arcs then show no value.
     */
    public int cityId = -1;
    public boolean dark;

    public final IntListener dataListener = new IntListener() {
        @Override
        public void onSecondValue(int id) {
            if (id == cityId) {
                refresh();
            }
        }
    };

    public AqiArcHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradualArcView = new GradualAqiArcView(context, null);
        aqiArcView = new AqiArcView(context, null);
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        addView(gradualArcView, new LayoutParams(size, size, Gravity.CENTER));
        addView(aqiArcView, new LayoutParams(size, size, Gravity.CENTER));
        aqiArcView.setVisibility(GONE);
        setOnClickListener(new ToggleClickListener(this, 0));
        setOnLongClickListener(new AqiArcLongClickListener(this));
        gradualArcView.animateToValue(-1, 0L);
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        refresh();
    }

    /**
     * Dark screens get light text on the arcs.
     */
    public void setDark(boolean dark) {
        this.dark = dark;
        int text = dark ? Color.WHITE : Color.parseColor("#ff2d2d2d");
        gradualArcView.setAqiTextColor(text);
        gradualArcView.setAqiValueTextColor(text);
        aqiArcView.setAqiTextColor(text);
        aqiArcView.setAqiValueTextColor(text);
    }

    /**
     * The provider's index for the city, or -1 when it has none.
     */
    public int getAqiValue() {
        if (cityId == -1 || PluginBridge.provider == null) {
            return -1;
        }
        AirQualityData data = PluginBridge.provider.getAirQualityData(cityId);
        return data == null ? -1 : (int) data.aqi;
    }

    public final void refresh() {
        int value = getAqiValue();
        gradualArcView.animateToValue(value, 1200L);
        aqiArcView.lastValue = value;
        if (value > 0) {
            // The dotted arc spans 260 degrees for the scale's full range.
            int capped = Math.min(value, aqiArcView.animDuration);
            aqiArcView.setCursorColor(value);
            aqiArcView.setValueArcColor(value);
            aqiArcView.animateTo(capped / (float) aqiArcView.animDuration * 260.0F, value, aqiArcView.animDuration);
        }
    }

    /**
     * Switches between the gradual and the dotted arc.
     */
    public final void handleLongClick() {
        boolean gradualShown = gradualArcView.getVisibility() == VISIBLE;
        gradualArcView.setVisibility(gradualShown ? GONE : VISIBLE);
        aqiArcView.setVisibility(gradualShown ? VISIBLE : GONE);
        refresh();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ListenerRegistry.addListener(dataListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListenerRegistry.removeListener(dataListener);
    }
}
