package app.weather.web;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import app.webview.BaseWebView;

/**
 * WebView for JMA pages, using {@link JmaWebViewClient}.
 *
 * {@link #applyPageTweaks()} hides parts of the page (the area toggle and
 * ad units) and widens the title dropdown where applicable. It runs after
 * every draw so that elements injected late are caught too.
 */
public final class TyphoonWebView extends BaseWebView {

    public TyphoonWebView(Context ctx) {
        super(ctx);
        new Handler(Looper.getMainLooper());
        setWebViewClient(new JmaWebViewClient(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This runs on every draw, so each tweak must be cheap and safe to repeat.
        applyPageTweaks();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. Returning false otherwise leaves the key unhandled,
        // so it can reach the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.canGoBack()) {
            this.goBack();//返回上一页面
            return true;
        } else {
            return false;
        }
    }

    public void applyPageTweaks() {
        hideElementByClass("unitmap-adsarea");
        removeElementsByClass("area-toggle");
        // Only on wide screens is the first area dropdown widened to 700px.
        if (super.isWideScreen) {
            loadUrl("javascript:(function(){ console.log('setTitleDropDownFullWidth');document.getElementsByClassName('area-dropdown')[0].style.maxWidth='700px';})();");
        }
        removeElementsByClass("ad-sp");
    }
}
