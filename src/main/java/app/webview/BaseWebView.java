package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tencent.shadow.core.runtime.ShadowWebView;

/**
 * WebView of the information pages (JMA pages, typhoon map, video report): JavaScript and DOM
 * storage on, helpers that hide or remove parts of the loaded page by CSS class, opening links in
 * the browser, and a listener told whether a load succeeded.
 */
public class BaseWebView extends ShadowWebView {

    /**
     * Told when a page load ends. Its events carry two names each, as the page clients use
     * both: a successful load (hideProgress / hideLoadingProgress) and a failed one
     * (onLoadFailed / onFinish). A listener overrides one name of each pair.
     */
    public interface IOnResult {
        default void hideProgress() {
        }

        default void onLoadFailed() {
        }

        default void hideLoadingProgress() {
            hideProgress();
        }

        default void onFinish() {
            onLoadFailed();
        }
    }

    /** The same listener, under the name the typhoon page uses. */
    public interface LoadingCallback extends IOnResult {
    }

    /** Screens at least 600dp wide. */
    public boolean isWideScreen;
    private IOnResult onResult;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        isWideScreen = getResources().getConfiguration().screenWidthDp >= 600;
    }

    public void setIOnLoadResultListener(IOnResult listener) {
        this.onResult = listener;
    }

    public IOnResult getIOnResult() {
        return onResult;
    }

    /** Opens the link in the browser (or the app that handles it). */
    public void openExternal(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openExternalUrl(String url) {
        openExternal(url);
    }

    private void runScript(String script) {
        loadUrl("javascript:(function(){" + script + "})();");
    }

    private static String quote(String className) {
        return "'" + className.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /** Hides every element of the class. */
    public void hideElementsByClass(String className) {
        runScript("var e=document.getElementsByClassName(" + quote(className) + ");"
                + "for(var i=0;i<e.length;i++){e[i].style.display='none';}");
    }

    /** Hides the first element of the class. */
    public void hideElementByClass(String className) {
        runScript("var e=document.getElementsByClassName(" + quote(className) + ");"
                + "if(e.length>0){e[0].style.display='none';}");
    }

    /** Removes every element of the class from the page. */
    public void removeElementsByClass(String className) {
        runScript("var e=document.getElementsByClassName(" + quote(className) + ");"
                + "while(e.length>0){e[0].parentNode.removeChild(e[0]);}");
    }
}
