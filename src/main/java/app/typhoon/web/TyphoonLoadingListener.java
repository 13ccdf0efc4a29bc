/*
 * Loading callback for the typhoon page's web view: when told to hide progress it removes the
 * page's loading indicator from layout, and it ignores onFinish.
 */
package app.typhoon.web;

import android.view.View;

import com.fenvaro.jpweatherinfo.japan.typhoon.CpJpTyPhoonPage;

import app.webview.BaseWebView;

public final class TyphoonLoadingListener implements BaseWebView.LoadingCallback {
    public final CpJpTyPhoonPage page;


    @Override
    public final void onFinish() {
    }


    public TyphoonLoadingListener(CpJpTyPhoonPage chartFragment) {
        this.page = chartFragment;
    }

    @Override
    public final void hideLoadingProgress() {
        // GONE, so the progress view leaves the layout.
        page.binding.loadingProgress.setVisibility(View.GONE);
    }
}
