/*
 * Wraps a lazily created WebView inside a ConstraintLayout and manages its lifetime: createWebView
 * builds, configures and registers the view in the static instancesById map under a per-instance
 * id, and destroyWebView undoes that. The requested page lives in currentUrl, so loadUrl called
 * before createWebView is remembered and loaded once the WebView exists. A main-thread Handler
 * repeats checkTask every 300 ms, calling the subclass's onPeriodicCheck, only while a WebView
 * exists and the view is attached and its window visible; each lifecycle change goes through
 * scheduleRefresh to start or stop it. Full-screen mode is a WebViewDialogFragment tagged with the
 * same id.
 */
package web.container;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.thonor.ctshttqyg.R;

import app.AppSettings;

import dialog.WebViewDialogFragment;

import text.StringUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * 封装WebView及对WebView的管理工作<br>
 * <p>
 * - 1.创建和销毁WebView，并提供全屏浏览模式（使用WebViewDialogFragment实现）<br>
 * - 2.根据窗口的附着及可见状态定时执行检查<br>
 * - 3.重新加载时检查网络状态<br>
 */
public abstract class WebViewContainer extends ConstraintLayout {

    public static final String TAG = WebViewContainer.class.getSimpleName();
    /**
     * Shared by all instances; createWebView adds an entry under webViewId and destroyWebView
     * removes it, so a container can be looked up from its id.
     */
    public static final HashMap<String, WebViewContainer> instancesById = new HashMap<>();
    public String webViewId;
    @Nullable
    public FragmentActivity activity;
    public InnerWebView webView;

    public boolean visible = false;

    public Toast toast;

    public String currentUrl;

    public ViewGroup parentView;
    public ViewGroup.LayoutParams layoutParams;
    public int parentIndex;
    /**
     * Counts constructed instances across every subclass; the constructor uses it to build
     * webViewId.
     */
    public static int instanceCount = 0;

    public final Runnable checkTask = new Runnable() {
        @Override
        public final void run() {
            // Runs the hook, then reposts itself 300 ms later; removing first keeps at most one
            // pending copy, and the chain stops only when scheduleRefresh removes it.
            onPeriodicCheck();
            handler.removeCallbacks(this);
            handler.postDelayed(this, 300);
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper());

    public WebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // activity stays null when the context is not a FragmentActivity, such as a theme wrapper,
        // and then showFragment and dismissFragment do nothing.
        if (getContext() instanceof FragmentActivity) {
            activity = (FragmentActivity) getContext();
        }

        //生成WebView的id
        synchronized (instancesById) {
            // The counter is shared by all subclasses, so ids stay distinct: if the first two
            // containers are of classes A and B, their ids are A_1 and B_2.
            instanceCount++;
            webViewId = getClass().getSimpleName() + "_" + instanceCount;
        }
    }

    /**
     * The same webViewId goes into the "webViewId" argument and into the calls below.
     * dismissFragment looks the fragment up by that id, so the two must match.
     */
    public final void showFragment() {
        if (activity != null) {
            WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putString("webViewId", webViewId);

            webViewDialogFragment.setArguments(bundle);

            webViewDialogFragment.show(activity.getSupportFragmentManager(), webViewId);
        } else {
            // Without an activity nothing opens; only debug builds warn with a toast.
            if (AppSettings.debug) {
                Toast.makeText(getContext(), "context不是Activity", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRefresh();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scheduleRefresh();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // visible must be updated before scheduleRefresh, which reads it.
        visible = visibility == VISIBLE;
        scheduleRefresh();
    }

    public abstract void onWebViewCreated(WebView newWebView);

    public abstract void onWebViewDestroyed(WebView oldWebView);

    public abstract void onActivityResume();

    public abstract void onActivityPause();

    public abstract void onPeriodicCheck();

    public abstract boolean isReady();

    public ViewGroup createParentGroup() {
        return null;
    }

    public final boolean hasParentView() {
        return parentView != null;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * The fullscreen button: opens the full-screen fragment, or closes it when the view is shown
     * there.
     */
    public final void toggleFlag() {
        // The choice rests only on parentView being non-null; dismissFragment finds the fragment
        // by the webViewId tag.
        if (hasParentView()) {
            dismissFragment();
        } else {
            showFragment();
        }
    }

    public final void dismissFragment() {
        if (activity != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(webViewId);
            // The instanceof check also covers null, when no fragment carries that tag.
            if (fragment instanceof WebViewDialogFragment) {
                ((WebViewDialogFragment) fragment).dismiss();
            }
        }
    }

    public final void reloadOnNetworkChange() {
        boolean isNetworkAvailable = checkNetwork();
        // A missing network only shows a toast; the reload below still runs. Cancelling the
        // previous toast keeps repeated calls from queuing several.
        if (!isNetworkAvailable) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(getContext(), R.string.Accu_NetworkConnectionError, Toast.LENGTH_SHORT);
            toast.show();
        }

        if (currentUrl != null && webView != null) {
            // If the WebView is already on currentUrl it reloads; if it shows another page, e.g.
            // after navigating away, currentUrl is loaded again.
            if (Objects.equals(webView.getUrl(), currentUrl)) {
                webView.reload();
            } else {
                webView.loadUrl(currentUrl);
            }
        }
    }

    /**
     * True only when the active network reports the INTERNET capability; a missing service,
     * network or capabilities object gives false.
     */
    private boolean checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public final void createWebView() {
        // Repeated calls do nothing while a WebView exists.
        if (webView != null) {
            return;
        }

        //WebView的创建可能抛出异常
        try {
            webView = new InnerWebView(this, getContext());
        } catch (Throwable t) {
            if (AppSettings.debug) {
                throw new IllegalStateException(t);
            } else {
                Log.e(TAG, "create: ", t);
            }
        }

        if (webView == null) {
            return;
        }

        LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;

        // When createParentGroup returns a group, that group is added at index 0 and the WebView
        // goes inside it; otherwise the WebView itself goes at index 0, drawn beneath existing
        // children, filling the layout either way.
        ViewGroup parentGroup = createParentGroup();
        if (parentGroup == null) {
            addView(webView, 0, layoutParams);
        } else {
            addView(parentGroup, 0, layoutParams);
            parentGroup.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // The container is already registered when onWebViewCreated runs.
        instancesById.put(webViewId, this);

        // A text zoom fixed at 100 percent keeps the system font scale from resizing page text.
        WebSettings settings = webView.getSettings();

        // 设置支持javaScript
        settings.setJavaScriptEnabled(true);
        //设置字体尺寸
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);
        //更换UA
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; H8166 Build/52.1.A.3.49; wv)");

        onWebViewCreated(webView);

        // Loads a URL requested through loadUrl before the WebView existed; the final
        // scheduleRefresh starts the check loop now that webView is set.
        if (currentUrl != null && webView != null) {
            webView.loadUrl(currentUrl);
        }

        scheduleRefresh();
    }

    public final void destroyWebView() {
        if (webView == null) {
            return;
        }
        // The hook runs first, while the WebView is still usable; currentUrl is kept, so a later
        // createWebView loads the same page.
        onWebViewDestroyed(webView);

        instancesById.remove(webViewId);

        webView.stopLoading();
        webView.destroy();
        webView = null;

        // With webView now null, this cancels any pending checkTask.
        scheduleRefresh();
    }

    public final void loadJavaScript(String js) {
        // Only debug builds reject strings not starting with javascript; with no WebView the
        // script is dropped, not kept for later as loadUrl does.
        if (AppSettings.debug && !js.startsWith("javascript")) {
            throw new IllegalArgumentException(StringUtils.concat("loadJavaScript 的参数应该是个javascript，js=", js));
        }
        if (webView != null) {
            webView.loadUrl(js);
        }
    }

    public final void loadUrl(String url) {
        // Null or empty becomes about:blank.
        if (TextUtils.isEmpty(url)) {
            url = "about:blank";
        }
        if (AppSettings.debug && !url.startsWith("http") && !url.equals("about:blank")) {
            throw new IllegalArgumentException(StringUtils.concat("loadUrl 的参数应该是个http/https网址，url=", url));
        }
        // Only a changed URL is stored and loaded; calling again with the current URL does
        // nothing, so a reload needs reloadOnNetworkChange.
        if (!Objects.equals(currentUrl, url)) {
            currentUrl = url;
            if (currentUrl != null && webView != null) {
                webView.loadUrl(currentUrl);
            }
        }
    }

    public final void hideElementById(String elementId) {
        // For elementId banner this builds javascript:(function(){
        // console.log('hide:banner');document.getElementById('banner').style.display='none';})();
        loadJavaScript(new StringBuilder("javascript:(function(){ console.log('hide:").append(elementId)
                .append("');document.getElementById('").append(elementId).append("').style.display='").append("none").append("';})();").toString());
    }

    /**
     * Same pattern as hideElementById, but loops over every element carrying the class.
     */
    public final void hideElementsByClass(String className) {
        loadJavaScript(new StringBuilder("javascript:(function(){ console.log('hide:").append(className)
                .append("');var ele = document.getElementsByClassName('").append(className).append("');for (i = 0; i < ele.length; i++) {ele[i].style.display='").append("none").append("';}})();")
                .toString());
    }

    public final void scheduleRefresh() {
        // All three conditions are needed; post runs the check at once rather than after 300 ms,
        // and removing first avoids two overlapping chains.
        if (webView != null && isAttachedToWindow() && visible) {
            handler.removeCallbacks(checkTask);
            handler.post(checkTask);
        } else {
            handler.removeCallbacks(checkTask);
        }
    }

    public final @Nullable
    WebView getWebView() {
        return webView;
    }

    /**
     * Plain WebView subclass instantiated by createWebView.
     */
    private static class InnerWebView extends WebView {

        public InnerWebView(WebViewContainer container, Context context) {
            super(context);
        }
    }
}
