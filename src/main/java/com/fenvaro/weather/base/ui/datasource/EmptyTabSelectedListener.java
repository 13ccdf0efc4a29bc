package com.fenvaro.weather.base.ui.datasource;

import com.google.android.material.tabs.TabLayout;

/**
 * All callbacks are empty; page reactions come from the pager's page listener.
 */
public final class EmptyTabSelectedListener implements TabLayout.d_2 {

    @Override
    public final void b(TabLayout.Tab tab) {
    }

    @Override
    public final void c(TabLayout.Tab tab) {
    }

    @Override
    public final void a() {
    }
}
