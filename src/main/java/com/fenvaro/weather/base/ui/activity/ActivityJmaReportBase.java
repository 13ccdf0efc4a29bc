/*
 * Hosts the Jma report view for the activity's lifetime. initViews calls the subclass's changeUi
 * first, sets the title, flips the back arrow in right-to-left layouts, attaches reportLayout to
 * JmaLoader.report and observes LocaleObserver through ActivityCallbackAdapter with code 1.
 * onDestroy detaches the same layout, so each attach is paired with a detach, and the back button
 * uses MultiActionClickListener with code 1.
 */
package com.fenvaro.weather.base.ui.activity;

import cn.thonor.ctshttqyg.R;
import jma.JmaLoader;
import listener.MultiActionClickListener;
import observers.LocaleObserver;
import ads.promo.ActivityCallbackAdapter;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityJmaReportBase<T extends ActivityJmaReportBaseBinding> extends BaseActivity<T> {
    public static final int zeroValue = 0;

    public abstract void changeUi();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        JmaLoader.report.detach(viewBinding.reportLayout);
    }

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_jma_report));
        if (super.isRtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        JmaLoader.report.attach(viewBinding.reportLayout);
        LocaleObserver.INSTANCE.observe(this, new ActivityCallbackAdapter(this, 1));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new MultiActionClickListener(this, 1));
    }

}
