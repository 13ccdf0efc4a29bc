/*
 * Web view for the typhoon page that installs TyphoonWebViewClient on itself and, on every draw,
 * hides page elements with two fixed class names.
 */
package app.typhoon.web;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import app.webview.BaseWebView;

public final class TyphoonWebView extends BaseWebView {

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        hideElementsByClass("unitmap-adsarea");
        hideElementsByClass("unitmap-header");
    }

    public TyphoonWebView(Context context) {
        super(context);
        new Handler(Looper.getMainLooper());
        setWebViewClient(new TyphoonWebViewClient(this));
    }
}
