/*
 * Shows a report page in a WebView with a refresh button that turns into a loading indicator while
 * a page loads. onWebViewCreated installs the load and link handling and enables zooming, and
 * onPeriodicCheck hides page elements by id and class. The lifecycle hooks are empty, and isReady
 * always returns false.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.util.Log;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.tencent.shadow.core.runtime.UriConverter;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaReportWebWidgetsBinding;

import listener.ReportRefreshListener;

import web.container.WebViewContainer;

/**
 * <p>
 * Shows a JMA report page with a refresh button; header, breadcrumbs, "to top" link and footer are hidden.
 * </p>
 */
public class _JmaReportWebView extends WebViewContainer {
    public static final int DEFAULT_INDEX = 0;

    public BaseViewJmaReportWebWidgetsBinding binding;

    public _JmaReportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached to this container, and the refresh listener receives the view
        // itself.
        binding = BaseViewJmaReportWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.baseJmaWebBtnRefresh.setOnClickListener(new ReportRefreshListener(this));
    }

    @Override
    public final void onWebViewCreated(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("_JmaReportWebView", "onPageStarted: " + url);
                // Refresh is replaced by the loading indicator until onPageFinished swaps them
                // back.
                binding.baseJmaWebBtnRefresh.setVisibility(GONE);
                binding.baseJmaWebBtnLoading.setVisibility(VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("_JmaReportWebView", "onPageFinished: " + url);
                binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
                binding.baseJmaWebBtnLoading.setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("_JmaReportWebView", "_JmaReportWebView.shouldOverrideUrlLoading: " + url);
                // Every non-null URL leaves the WebView through an ACTION_VIEW intent and returns
                // true, and a missing handler is only logged. A null URL gets the default
                // handling.
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(UriConverter.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("_JmaReportWebView", "_JmaReportWebView.shouldOverrideUrlLoading: no handler for " + url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Zoom support together with the built-in controls lets the user scale the report page.
        webView.getSettings().setSupportZoom(true); // 可以缩放
        webView.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
    }

    @Override
    public final void onWebViewDestroyed(WebView webView) {

    }

    @Override
    public final boolean isReady() {
        // Never reports a handled step, because this view has no panel to close.
        return false;
    }

    @Override
    public final void onActivityResume() {

    }

    @Override
    public final void onActivityPause() {

    }

    @Override
    public final void onPeriodicCheck() {
        // Each call hides these blocks again by id or class name. It changes only visibility and
        // does not restyle the layout as the map view does.
        hideElementById("header_area");
        hideElementsByClass("breadcrumb2");
        hideElementsByClass("plugin clr");
        hideElementsByClass("totop");
        hideElementById("footer_area");
    }
}
