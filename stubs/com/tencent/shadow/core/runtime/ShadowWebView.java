// Stand-in for the plug-in runtime's ShadowWebView (the runtime is not served): an ordinary WebView.
package com.tencent.shadow.core.runtime;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ShadowWebView extends WebView {
    public ShadowWebView(Context context) {
        super(context);
    }

    public ShadowWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
