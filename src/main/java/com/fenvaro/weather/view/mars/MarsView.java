package com.fenvaro.weather.view.mars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tencent.shadow.core.runtime.ShadowWebView;

/**
 * Web view of the Mars Now page. The page reports through a JavaScript bridge when its side
 * pane or a detail page opens or closes; the view reports load progress, the page becoming
 * visible, and touches to its listener.
 */
public class MarsView extends ShadowWebView {
    public static final String MARS_URL = "https://mars.nasa.gov/explore/mars-now/";
    private static final String BRIDGE = "MarsBridge";

    public interface OnMarsEventListener {
        void onMarsVisible(boolean visible);

        void onPageVisible(boolean visible);

        void onLoadProgress(int progress);

        void onTouch();
    }

    public OnMarsEventListener onMarsEventListener;
    private volatile boolean showPane;
    private volatile boolean showPage;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MarsView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Hidden until the page has finished loading (see MarsChromeClient).
        setVisibility(View.INVISIBLE);
        setWebViewClient(new MarsWebViewClient(this));
        setWebChromeClient(new MarsChromeClient(this));
        addJavascriptInterface(new Bridge(), BRIDGE);
        loadUrl(MARS_URL);
    }

    public void setOnMarsTouchListener(OnMarsEventListener listener) {
        this.onMarsEventListener = listener;
    }

    public boolean isShowPane() {
        return showPane;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void closePane() {
        showPane = false;
        runScript("var b=document.querySelector('.pane .close, .panel .close');if(b){b.click();}");
    }

    public void closePage() {
        showPage = false;
        runScript("var b=document.querySelector('.page .close, .modal .close');if(b){b.click();}");
        if (onMarsEventListener != null) {
            onMarsEventListener.onPageVisible(false);
        }
    }

    public void removeJavascript() {
        removeJavascriptInterface(BRIDGE);
    }

    /** Hides the page's own header bar; the screen has its own title. */
    public void hiddenToolbar() {
        runScript("var e=document.getElementsByTagName('header');for(var i=0;i<e.length;i++){e[i].style.display='none';}");
    }

    /** Tells the listener that the page is now visible. */
    public void observeSplashVisible() {
        if (onMarsEventListener != null) {
            onMarsEventListener.onMarsVisible(getVisibility() == View.VISIBLE);
        }
    }

    private void runScript(String script) {
        loadUrl("javascript:(function(){" + script + "})();");
    }

    public static void refresh(MarsView view) {
        view.reload();
    }

    public static void refreshView(MarsView view) {
        view.invalidate();
    }

    /** Redraws the next animation frame of the page. */
    public static void playNextFrame(MarsView view) {
        view.postInvalidateOnAnimation();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onMarsEventListener != null) {
            onMarsEventListener.onTouch();
        }
        return super.onTouchEvent(event);
    }

    /** Called by the page, on a background thread. */
    private final class Bridge {
        @JavascriptInterface
        public void onPaneChanged(boolean visible) {
            showPane = visible;
        }

        @JavascriptInterface
        public void onPageChanged(boolean visible) {
            showPage = visible;
            post(() -> {
                if (onMarsEventListener != null) {
                    onMarsEventListener.onPageVisible(visible);
                }
            });
        }
    }
}
