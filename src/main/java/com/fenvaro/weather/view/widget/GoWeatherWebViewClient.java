/*
 * Adjusts how a GoWeatherWebView loads and shows its page. It blocks navigation to one fixed URL
 * and sets the view's loadError flag when a main-frame request fails. When a page finishes, it
 * first passes that flag to each of the view's load listeners. It then queues scripts that restyle
 * the page: hiding the header, share button and search field, stretching the map, moving the
 * settings panel, and showing or hiding an info panel according to infoVisible. Last, it calls
 * refresh on the view.
 */
package com.fenvaro.weather.view.widget;

import android.os.Message;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class GoWeatherWebViewClient extends WebViewClient {
    /**
     * The callbacks act on this field, not on the WebView argument they receive, so this client
     * must be installed on the same view it was built with.
     */
    public final GoWeatherWebView webView;

    public GoWeatherWebViewClient(GoWeatherWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only an exact match of this one string is blocked; returning true stops the WebView from
        // loading it. Any other URL, even this address without its trailing slash, returns false
        // and loads normally.
        if (url.equals("https://www.ecmwf.int/")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("RadarWebView", "onPageFinished: " + url);
        // Listeners hear the result before any restyling script is queued, and each gets loadError
        // as onReceivedError left it for this page.
        if (webView.loadListeners != null) {
            for (GoWeatherWebView.GoWeatherWebViewLoadListener listener : webView.loadListeners) {
                listener.onLoaded(webView.loadError);
            }
        }
        // Each block makes two javascript: loads, the first defining a named page function and the
        // second calling it. The try keeps a failing Java call from skipping later blocks; a
        // script error in the page, such as a missing element making [0] undefined, stays in the
        // page and never reaches these catches.
        try {
            String jsCode = "function hideToolbar() { console.log('hide toolbar');console.log(document.getElementById('header_home').getElementsByTagName('div').length);document.getElementsByClassName('navbar navbar-expand-lg navbar-dark')[0].style.display='none';document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'}";
            webView.loadUrl("javascript:" + jsCode);
            String methodName = "hideToolbar";
            webView.loadUrl("javascript:" + methodName + "();");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Stretches the map container to full height and moves the timeline bar to 10px from
            // the left.
            String jsCode = "function fullMap() { console.log('full map');console.log(document.getElementsByClassName('leaflet-container leaflet-fade-anim').length);document.getElementsByClassName('leaflet-container leaflet-fade-anim')[0].style.height='100%';document.getElementsByClassName('timeline-bar')[0].style.left='10px'}";
            webView.loadUrl("javascript:" + jsCode);
            String methodName = "fullMap";
            webView.loadUrl("javascript:" + methodName + "();");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String jsCode = "function hideShare() { console.log('hide share');console.log(document.getElementsByClassName('seting_menu setting_share').length);document.getElementsByClassName('seting_menu setting_share')[0].style.display='none'}";
            webView.loadUrl("javascript:" + jsCode);
            String methodName = "hideShare";
            webView.loadUrl("javascript:" + methodName + "();");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String jsCode = "function hideSearchText() { console.log('hide search text');console.log(document.getElementsByClassName('group-search clearfix').length);document.getElementsByClassName('group-search clearfix')[0].style.display='none'}";
            webView.loadUrl("javascript:" + jsCode);
            String methodName = "hideSearchText";
            webView.loadUrl("javascript:" + methodName + "();");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Rounds the settings button's corners and re-anchors the settings panel to the right
            // edge, 200px from the top.
            String jsCode = "function setSetting() { console.log('set setting border');console.log(document.getElementsByClassName('seting_menu setting_config').length);document.getElementsByClassName('seting_menu setting_config')[0].style.borderRadius ='3px';document.getElementsByClassName('setting_wrapper')[0].style.left ='unset';document.getElementsByClassName('setting_wrapper')[0].style.right ='0px';document.getElementsByClassName('setting_wrapper')[0].style.top ='200px'}";
            webView.loadUrl("javascript:" + jsCode);
            String methodName = "setSetting";
            webView.loadUrl("javascript:" + methodName + "();");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The info panel follows infoVisible each time a page finishes, so changing the flag shows
        // its effect on the next page finish.
        if (webView.infoVisible) {
            try {
                String jsCode = "function showInfo() { console.log('show info');console.log(document.getElementsByClassName('map_info_container').length);document.getElementsByClassName('map_info_container')[0].style.display='block'}";
                webView.loadUrl("javascript:" + jsCode);
                String methodName = "showInfo";
                webView.loadUrl("javascript:" + methodName + "();");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String jsCode = "function hideInfo() { console.log('hide info');console.log(document.getElementsByClassName('map_info_container').length);document.getElementsByClassName('map_info_container')[0].style.display='none'}";
                webView.loadUrl("javascript:" + jsCode);
                String methodName = "hideInfo";
                webView.loadUrl("javascript:" + methodName + "();");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // refresh runs only after every script above has been queued.
        webView.refresh();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures set the flag; a failed image, script or frame request leaves it
        // unchanged.
        if (request.isForMainFrame()) {
            webView.loadError = true;
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Sending resend makes the WebView repost form data on reload without asking, instead of
        // the default of not resending it.
        resend.sendToTarget();
    }
}
