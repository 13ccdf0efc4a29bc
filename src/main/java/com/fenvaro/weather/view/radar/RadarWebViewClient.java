/*
 * Tracks main-frame load failures for GoWeatherRadarView, steers link navigation, and restyles the
 * radar page once it has finished loading. Errors set the view's mapLoadError flag. onPageFinished
 * reports that flag to the view's layoutListener, then queues the same JavaScript sequence that
 * RadarChromeClient injects on progress, ending with the one-time touch hook. An HTTP 404 or 500
 * on the main frame is reported at once instead of waiting for the finish.
 */
package com.fenvaro.weather.view.radar;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RadarWebViewClient extends WebViewClient
{

    final private GoWeatherRadarView radarView;

    public RadarWebViewClient(GoWeatherRadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only the main document counts; a failing image or script leaves the flag unchanged. No
        // listener call is made here, because onPageFinished reports the flag.
        if (request.isForMainFrame()) {
            radarView.mapLoadError = true;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only 404 and 500 of the main frame are acted on; other statuses and failing subresources
        // are ignored.
        int statusCode = errorResponse.getStatusCode();
        if (request.isForMainFrame() && (statusCode == 404 || statusCode == 500)) {
            // The flag is set as well as reported, so any later onPageFinished call also passes
            // true.
            radarView.mapLoadError = true;
            if (radarView.layoutListener != null) {
                radarView.layoutListener.onLoadFinished(true);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String s = "https://goweatherradar.com/radar-map";
        // Every occurrence of the prefix is replaced by the prefix plus '?', so '<prefix>/x'
        // becomes '<prefix>?/x'. The rewritten URL is loaded on the radar view.
        if (url.startsWith(s)) {
            String newUrl = url.replace(s, s + "?");
            radarView.loadUrl(newUrl);
            // Returning true cancels the original navigation in favour of the rewritten URL.
            return true;
        }
        // This exact URL is dropped: returning true without loading anything keeps the current
        // page. Every other URL returns false, and the WebView loads it itself.
        if (url.equals("https://www.ecmwf.int/")) {
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("RadarWebView", "onPageFinished: " + url);
        // Passes the flag collected by the error callbacks: false for a clean load, true after a
        // main-frame network error or an HTTP 404 or 500.
        if (radarView.layoutListener != null) {
            radarView.layoutListener.onLoadFinished(radarView.mapLoadError);
        }
        // Same restyle sequence as in RadarChromeClient. Running it after the load means elements
        // added late in loading get styled too. Each call throws inside the page when its element
        // is missing, which ends only that script.
        radarView.loadUrl("javascript:function hideToolbar() { document.getElementsByClassName('container')[0].style.display='none';document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'}");
        radarView.loadUrl("javascript:hideToolbar();");
        radarView.loadUrl("javascript:function fullMap() { document.getElementsByClassName('leaflet-container leaflet-fade-anim')[0].style.height='100%';document.getElementsByClassName('timeline-bar')[0].style.left='10px'}");
        radarView.loadUrl("javascript:fullMap();");
        radarView.loadUrl("javascript:function hideShare() { document.getElementsByClassName('seting_menu setting_share')[0].style.display='none'}");
        radarView.loadUrl("javascript:hideShare();");
        radarView.loadUrl("javascript:function hideSearchText() { document.getElementsByClassName('group-search clearfix')[0].style.display='none'}");
        radarView.loadUrl("javascript:hideSearchText();");
        // These catches see only exceptions from loadUrl itself, not errors raised inside the
        // page.
        try {
            radarView.loadUrl("javascript:function setSetting() { document.getElementsByClassName('seting_menu setting_config')[0].style.borderRadius ='3px';document.getElementsByClassName('setting_wrapper')[0].style.left ='unset';document.getElementsByClassName('setting_wrapper')[0].style.right ='0px';document.getElementsByClassName('setting_wrapper')[0].style.top ='120px';document.getElementsByClassName('setting_wrapper')[0].style.display ='none'}");
            radarView.loadUrl("javascript:setSetting();");
        } catch (Exception e) {
            e.printStackTrace();
        }
        radarView.loadUrl("javascript:function setSettingTitleBarTop() { document.getElementsByClassName('setting_warpper_mobile display_none')[0].style.paddingTop='12px';document.getElementsByClassName('hader_mobile_back')[0].style.paddingTop='12px'}");
        radarView.loadUrl("javascript:setSettingTitleBarTop();");
        try {
            radarView.loadUrl("javascript:function changeZoomOverlySettingButtonTop() { document.getElementsByClassName('zoom_wrapper')[0].style.display='none';document.getElementsByClassName('expand_wrapper')[0].style.display='none';document.getElementsByClassName('layer_wrapper layer-show')[0].style.marginTop='113px'}");
            radarView.loadUrl("javascript:changeZoomOverlySettingButtonTop();");
        } catch (Exception e) {
            e.printStackTrace();
        }
        radarView.loadUrl("javascript:function hideInfo() { document.getElementsByClassName('map_info_container')[0].style.display='none'}");
        radarView.loadUrl("javascript:hideInfo();");
        radarView.onScriptsInjected();
        // Reports touches on the map back to the app through the "android" JavaScript interface
        radarView.loadUrl("javascript:(function(){ if(window.radarTouchHooked){return;} $(document).on('click touchstart', function(e){\n\t\t\t\tif(isMobile()){\nconsole.log('isTouchDevice:'+isTouchDevice());window.android._onMapTouchChanged(true);\n\t\t\t\t}\n\t\t\t}); window.radarTouchHooked=true;})();");
    }
}
