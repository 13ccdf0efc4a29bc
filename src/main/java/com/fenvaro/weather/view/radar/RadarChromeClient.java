/*
 * Restyles the radar page every time its load progress changes, by injecting JavaScript through
 * the owning GoWeatherRadarView, and routes the page's console output to Logcat. Each restyle step
 * defines a page function in one loadUrl and calls it in the next, and a final script installs the
 * touch hook once per page. RadarWebViewClient queues the same sequence again when the page
 * finishes.
 */
package com.fenvaro.weather.view.radar;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class RadarChromeClient extends WebChromeClient
{
    /**
     * Target of every injected script, used instead of the WebView argument the callbacks receive.
     */
    final private GoWeatherRadarView radarView;


    public RadarChromeClient(GoWeatherRadarView radarView) {
       this.radarView = radarView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        // Logged at error level whatever the message's own level; returning true marks it handled,
        // so the WebView does not log it a second time.
        Log.e("RadarWebView", "js console log: " + consoleMessage.message());
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Called many times during one load, so the whole sequence is queued repeatedly;
        // re-running it only reapplies the same styles, and an element not yet in the page makes
        // that step's call throw inside the page, ending just that script.
        super.onProgressChanged(view, newProgress);
        radarView.loadUrl("javascript:function hideToolbar() { document.getElementsByClassName('container')[0].style.display='none';document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'}");
        radarView.loadUrl("javascript:hideToolbar();");
        radarView.loadUrl("javascript:function fullMap() { document.getElementsByClassName('leaflet-container leaflet-fade-anim')[0].style.height='100%';document.getElementsByClassName('timeline-bar')[0].style.left='10px'}");
        radarView.loadUrl("javascript:fullMap();");
        radarView.loadUrl("javascript:function hideShare() { document.getElementsByClassName('seting_menu setting_share')[0].style.display='none'}");
        radarView.loadUrl("javascript:hideShare();");
        radarView.loadUrl("javascript:function hideSearchText() { document.getElementsByClassName('group-search clearfix')[0].style.display='none'}");
        radarView.loadUrl("javascript:hideSearchText();");
        // The catch covers only exceptions thrown by loadUrl itself. A missing element is handled
        // inside the page: with no 'setting_wrapper', setSetting has already set the border radius
        // and then stops, skipping the position changes.
        try {
            radarView.loadUrl("javascript:function setSetting() { document.getElementsByClassName('seting_menu setting_config')[0].style.borderRadius ='3px';document.getElementsByClassName('setting_wrapper')[0].style.left ='unset';document.getElementsByClassName('setting_wrapper')[0].style.right ='0px';document.getElementsByClassName('setting_wrapper')[0].style.top ='120px';document.getElementsByClassName('setting_wrapper')[0].style.display ='none'}");
            radarView.loadUrl("javascript:setSetting();");
        } catch (Exception e) {
            e.printStackTrace();
        }
        radarView.loadUrl("javascript:function setSettingTitleBarTop() { document.getElementsByClassName('setting_warpper_mobile display_none')[0].style.paddingTop='12px';document.getElementsByClassName('hader_mobile_back')[0].style.paddingTop='12px'}");
        radarView.loadUrl("javascript:setSettingTitleBarTop();");
        // Likewise, with no 'zoom_wrapper' the expand and layer changes in this function are
        // skipped as well.
        try {
            radarView.loadUrl("javascript:function changeZoomOverlySettingButtonTop() { document.getElementsByClassName('zoom_wrapper')[0].style.display='none';document.getElementsByClassName('expand_wrapper')[0].style.display='none';document.getElementsByClassName('layer_wrapper layer-show')[0].style.marginTop='113px'}");
            radarView.loadUrl("javascript:changeZoomOverlySettingButtonTop();");
        } catch (Exception e) {
            e.printStackTrace();
        }
        radarView.loadUrl("javascript:function hideInfo() { document.getElementsByClassName('map_info_container')[0].style.display='none'}");
        radarView.loadUrl("javascript:hideInfo();");
        // Notified after the restyling scripts are queued and before the touch hook. The hook
        // needs the page to define $, isMobile and isTouchDevice. The click/touchstart handler is
        // attached to the document only once per page, so a single touch is reported once.
        radarView.onScriptsInjected();
        // Reports touches on the map back to the app through the "android" JavaScript interface
        radarView.loadUrl("javascript:(function(){ if(window.radarTouchHooked){return;} $(document).on('click touchstart', function(e){\n\t\t\t\tif(isMobile()){\nconsole.log('isTouchDevice:'+isTouchDevice());window.android._onMapTouchChanged(true);\n\t\t\t\t}\n\t\t\t}); window.radarTouchHooked=true;})();");
    }
}
