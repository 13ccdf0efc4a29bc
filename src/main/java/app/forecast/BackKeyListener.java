/*
 * Handles the back key on a BaseRadarDialog's root view. In map mode, back closes the dialog.
 * Otherwise it runs page script that hides the settings panels and leaves the dialog open.
 * isMapMode, which ToggleMapButtonsTask writes, picks the branch.
 */
package app.forecast;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final BaseRadarDialog fragment;

    public BackKeyListener(BaseRadarDialog baseRadarDialog) {
        this.fragment = baseRadarDialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        BaseRadarDialog baseRadarDialog = this.fragment;
        int i = BaseRadarDialog.defaultIndex;
        Objects.requireNonNull(baseRadarDialog);
        // Only action 0 of the back key is handled; any other key or action returns false so the
        // event can still reach other handlers.
        if (event.getAction() != 0 || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (!baseRadarDialog.isMapMode) {
            WebView goWeatherWebView = baseRadarDialog.webView;
            Objects.requireNonNull(goWeatherWebView);
            try {
                // The first load defines backToMap in the page and the second calls it, so their
                // order matters; a thrown exception is only printed and the key is still consumed.
                goWeatherWebView.loadUrl("javascript:function backToMap() { \n        $('.setting_wrapper').removeClass('setting-selected');" +
                        "        $('.seting_menu').removeClass('setting-unit-selected');" +
                        "        $('.setting-content-box').hide();" +
                        "        $('.setting_wrapper_cjcbd').hide();" +
                        "        $('.setting_warpper_mobile').hide();" +
                        "        return false;" +
                        "    }");
                goWeatherWebView.loadUrl("javascript:backToMap();");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        baseRadarDialog.dismiss();
        return true;
    }
}
