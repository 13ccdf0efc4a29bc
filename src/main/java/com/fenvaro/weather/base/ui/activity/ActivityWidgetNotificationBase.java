/*
 * Base activity that hosts one subclass-made fragment in R.id.fragment_layout under a fixed tag.
 * initViews calls changeUi, then createFragment, and adds the fragment only if it is not already
 * added and no fragment with that tag exists, so a recreated activity keeps its restored fragment.
 * initData then wires the title bar's back button.
 */
package com.fenvaro.weather.base.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.weather.ui.WeatherClickRouter;

public abstract class ActivityWidgetNotificationBase<T extends ActivityNotificationWidgetBaseBinding> extends BaseActivity<T>{
    public static final int DEFAULT_VALUE = 0;

    public abstract void changeUi();
    public abstract Fragment createFragment();

    @Override
    public final void initViews() {
        changeUi();
        Fragment selectedFragment = createFragment();
        // FragmentManager restores tagged fragments when the activity is recreated, so this lookup
        // keeps a second copy from replacing the restored one.
        Fragment selectedFragmentHolder  = getSupportFragmentManager().findFragmentByTag("ActivityWidgetNotificat");

        if (!selectedFragment.isAdded() && selectedFragmentHolder == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_layout, selectedFragment, "ActivityWidgetNotificat");
            transaction.commit();
            FragmentManager fragmentManager1 = getSupportFragmentManager();
            // Runs the commit at once, so the fragment is attached before initViews returns rather
            // than later on the main loop.
            fragmentManager1.executePendingTransactions();
        }
        if (isRtl) {
            // In right-to-left layouts the back arrow is turned 180 degrees so it points the other
            // way.
            binding.notificationWidgetTitleView.btnBack.setRotation(180.0F);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public final void initData() {
        binding.notificationWidgetTitleView.btnBack.setOnClickListener(new WeatherClickRouter(this, 5));
    }
}
