/*
 * Tab-selection listener whose three callbacks all do nothing, so page switching is left to the
 * ViewPager the tabs are attached to.
 */
package com.fenvaro.weather.base.ui.datasource;

import com.google.android.material.tabs.TabLayout;

public final class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
