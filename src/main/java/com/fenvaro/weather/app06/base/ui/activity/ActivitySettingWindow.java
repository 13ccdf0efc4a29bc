/*
 * Fills the setting-window base screen with both data-source hooks, updateDataSourceSelection and
 * prepareDataSourceItems, left empty, so nothing runs at those two points.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public class ActivitySettingWindow extends ActivitySettingWindowBase<ActivitySettingWindowBinding> {
    @Override
    public final void updateDataSourceSelection() {
    }

    @Override
    public final void prepareDataSourceItems() {
    }
}
