/*
 * Connects a web view's load results to a weather info page: after a successful finish, it sets
 * the page's loading progress view to GONE.
 */
package app.weather.web;

import android.view.View;

import com.fenvaro.jpweatherinfo.japan.other.CpJpOtherWeatherInfoPage;

import app.webview.BaseWebView;

public final class LoadingListener implements BaseWebView.IOnResult {
    public final CpJpOtherWeatherInfoPage page;

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void hideProgress() {
        page.binding.loadingProgress.setVisibility(View.GONE);
    }

    public LoadingListener(CpJpOtherWeatherInfoPage page) {
        this.page = page;
    }
}
