/*
 * Builds a typhoon page that replaces the contents of its root container with a newly created
 * TyphoonWebView and gives that view a loading listener bound to this page.
 */
package com.fenvaro.jpweatherinfo.japan.typhoon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenvaro.jpweatherinfo.databinding.BaseCpTyphoonPageBinding;

import app.typhoon.web.TyphoonLoadingListener;
import app.typhoon.web.TyphoonWebView;

public class CpJpTyPhoonPage extends LinearLayout {
    public TyphoonWebView typhoonView;
    /**
     * Field initializers run right after super(context, attrs) returns, so getContext() is already
     * set when the layout is inflated.
     */
    public BaseCpTyphoonPageBinding binding = BaseCpTyphoonPageBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public CpJpTyPhoonPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            typhoonView = new TyphoonWebView(getContext());
            binding.divTyphoonRoot.removeAllViews();
            binding.divTyphoonRoot.addView(typhoonView);
            if (typhoonView != null) {
                typhoonView.setIOnLoadResultListener(new TyphoonLoadingListener(this));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
