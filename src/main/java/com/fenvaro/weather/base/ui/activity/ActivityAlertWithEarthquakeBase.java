/*
 * Base screen for showing alerts, where the subclass supplies the binding type and its own styling
 * through changeUiStyle. initViews sets the title, lets the subclass style the view, binds the
 * alert layout to the shared AlertViewHelper and registers a theme observer. onDestroy unbinds
 * that same layout after the superclass teardown. In right-to-left layouts the back arrow is
 * turned 180 degrees so it points the other way.
 */
package com.fenvaro.weather.base.ui.activity;

import alert.AlertViewHelper;
import androidx.viewbinding.ViewBinding;
import cn.thonor.ctshttqyg.R;
import app.weather.ui.DialogClickListener;
import app.ui.consent.ActivityObserver;
import theme.ThemeAwareObserver;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public
abstract class ActivityAlertWithEarthquakeBase<T extends ActivityAlertWithEarthquakeBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void initData() {
        ViewBinding t = super.viewBinding;
        ((ActivityAlertWithEarthquakeBaseBinding) t).titleView.btnBack.setOnClickListener(new DialogClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AlertViewHelper.INSTANCE.unbind(((ActivityAlertWithEarthquakeBaseBinding) super.viewBinding).alertLayout);
    }

    @Override
    public void initViews() {
        ((ActivityAlertWithEarthquakeBaseBinding) super.viewBinding).titleView.tvTitle.setText(this.getString(R.string.alert));
        this.changeUiStyle();
        AlertViewHelper.INSTANCE.bind(((ActivityAlertWithEarthquakeBaseBinding) super.viewBinding).alertLayout);
        ThemeAwareObserver.INSTANCE.observe(this, new ActivityObserver(this, 3));
        if (super.isRtl) {
            ((ActivityAlertWithEarthquakeBaseBinding) super.viewBinding).titleView.btnBack.setRotation(180.0f);
        }
    }

    /**
     * Subclass styling hook, called from initViews before the alert layout is bound.
     */
    public abstract void changeUiStyle();
}
