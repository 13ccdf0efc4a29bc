package com.fenvaro.jpweatherinfo.japan.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenvaro.jpweatherinfo.databinding.BaseCpOtherWeatherInfoPageBinding;

import app.weather.web.LoadingListener;
import app.weather.web.TyphoonWebView;

/**
 * Page of other JMA weather information: a JMA web view with a loading indicator that the
 * view's listener hides once the page has loaded.
 */
public class CpJpOtherWeatherInfoPage extends FrameLayout {
    public TyphoonWebView webView;
    public BaseCpOtherWeatherInfoPageBinding binding = BaseCpOtherWeatherInfoPageBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public CpJpOtherWeatherInfoPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A failure building the web view leaves the page without it.
        try {
            webView = new TyphoonWebView(getContext());
            binding.divWebRoot.removeAllViews();
            binding.divWebRoot.addView(webView);
            webView.setIOnLoadResultListener(new LoadingListener(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
