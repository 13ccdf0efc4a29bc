/*
 * A web view for the video report that keeps page text at its authored size by fixing text zoom at
 * 100 percent, so the system font scale does not enlarge it; drawing goes straight to the base
 * view.
 */
package com.fenvaro.jpweatherinfo.videoreport;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.webview.BaseWebView;

public class WeatherVideoView extends BaseWebView {
    public WeatherVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        System.currentTimeMillis();
        getSettings().setTextZoom(100);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setDrawListener(DrawListener drawListener) {
    }

    public interface DrawListener {
    }
}
