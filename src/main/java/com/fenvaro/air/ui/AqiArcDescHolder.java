/*
 * Builds one fixed horizontal row of six labels, one per band of the air quality scale, each in
 * that band's colour; nothing about the row changes after construction.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thonor.ctshttqyg.R;

/**
 * The legend under the index arc: the six bands of the scale, each in its colour.
 */
public class AqiArcDescHolder extends LinearLayout {
    /**
     * Parallel to TEXTS: index i holds the colour of the band labelled TEXTS[i], from good at 0 to
     * hazardous at 5.
     */
    private static final int[] COLORS = {R.color.color_air_1, R.color.color_air_2, R.color.color_air_3,
            R.color.color_air_4, R.color.color_air_5, R.color.color_air_6};
    private static final int[] TEXTS = {R.string.aqi_level_good, R.string.aqi_level_moderate,
            R.string.aqi_level_sensitive, R.string.aqi_level_unhealthy, R.string.aqi_level_very_unhealthy,
            R.string.aqi_level_hazardous};

    public AqiArcDescHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The loop runs to COLORS.length, so TEXTS must hold at least as many entries.
        for (int i = 0; i < COLORS.length; i++) {
            TextView band = new TextView(context);
            band.setText(TEXTS[i]);
            band.setTextSize(10);
            band.setGravity(Gravity.CENTER);
            band.setTextColor(getResources().getColor(COLORS[i]));
            // Zero width with weight 1 splits the row evenly, so each of the six labels gets a
            // sixth of it.
            addView(band, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
