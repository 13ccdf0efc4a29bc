/*
 * Hosts the Jma volcano and earthquake view for the activity's lifetime. initViews calls the
 * subclass's changeUi first, sets the title, flips the back arrow in right-to-left layouts,
 * attaches volcanoLayout to JmaLoader.volcano and observes LocaleObserver through
 * ActivityDataObserver with code 0. onDestroy detaches the same layout, so each attach is paired
 * with a detach, and the back button uses ActionClickListener2 with code 4.
 */
package com.fenvaro.weather.base.ui.activity;

import cn.thonor.ctshttqyg.R;
import jma.JmaLoader;
import app.ui.listeners.ActivityDataObserver;
import observers.LocaleObserver;
import app.weather.ui.ActionClickListener2;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityJmaVolcanoBase<T extends ActivityJmaVolcanoBaseBinding> extends BaseActivity<T> {
    public static final int zeroValue = 0;

    public abstract void changeUi();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        JmaLoader.volcano.detach(viewBinding.volcanoLayout);
    }

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_jma_volcano_earthquake));
        if (super.isRtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        JmaLoader.volcano.attach(viewBinding.volcanoLayout);
        LocaleObserver.INSTANCE.observe(this, new ActivityDataObserver(this, 0));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new ActionClickListener2(this, 4));
    }

}
