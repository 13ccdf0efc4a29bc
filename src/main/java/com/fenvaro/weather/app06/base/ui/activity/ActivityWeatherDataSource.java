/*
 * Lets the user pick the weather data source. The stored source id, read from CityManager when the
 * activity object is constructed, is mapped to a radio button position. The radio group's buttons
 * are then labelled from datasource_entries and the matching one is checked. Both ad flags are
 * switched on in onPreCreate, and settings changes reach a CallbackAdapter through the settings
 * LiveData. initData gives the back and OK buttons their click listeners.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import app.tree.CityManager;

import app.weather.ui.ActivityClickListener;
import app.weather.ui.DialogClickListener;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;

import navigation.ActivityStarter;

import observers.SettingsObserver;

import app.support.CallbackAdapter;

public class ActivityWeatherDataSource extends ActivityWeatherDataSourceBase<ActivityWeatherDataSourceBinding> {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Read once at construction, so a source changed elsewhere while this screen exists is not
     * reflected until the activity is recreated.
     */
    public int currentDatasource = CityManager.getDataSource();
    /**
     * The radio group child index that initViews checks, derived from currentDatasource.
     */
    public int selectedIndex;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherDataSource.class);
    }

    @Override
    public final void onPreCreate() {
        // Turns on both base-class ad flags for this screen, where the Mars screen turns its
        // banner flag off.
        adBannerMode = true;
        nativeAdMode = true;
    }

    @Override
    public final void initViews() {
        ((ActivityWeatherDataSourceBinding) super.viewBinding).titleView.tvTitle.setText(getString(R.string.co_weather_datasource));
        SettingsObserver.liveData.observe(this, new CallbackAdapter(this, 1));
        ((ActivityWeatherDataSourceBinding) super.viewBinding).settingContentLayout.setBackgroundResource(R.drawable.background_rect_round_item_w21);
        // Map the stored datasource id to its radio button position
        if (currentDatasource == 1) {
            // Ids map to their places in datasource_entries (2, 3, 4, 1), so id 3 checks the
            // second button. Any other id leaves selectedIndex at 0.
            selectedIndex = 3;
        } else if (currentDatasource == 2) {
            selectedIndex = 0;
        } else if (currentDatasource == 3) {
            selectedIndex = 1;
        } else if (currentDatasource == 4) {
            selectedIndex = 2;
        }
        String[] dataSourceEntries = getResources().getStringArray(R.array.datasource_entries);
        // Children beyond the number of entries are hidden, so the group shows as many buttons as
        // the array has strings. Strings beyond the child count go unshown.
        for (int i = 0; i < ((ActivityWeatherDataSourceBinding) super.viewBinding).settingRadioGroup.getChildCount(); i++) {
            if (i < dataSourceEntries.length) {
                // The cast requires every child that is paired with an entry to be a RadioButton.
                RadioButton radioButton = (RadioButton) ((ActivityWeatherDataSourceBinding) super.viewBinding).settingRadioGroup.getChildAt(i);
                radioButton.setText(dataSourceEntries[i]);
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTextColor(-1);
                // Only the matching child is checked. For example, id 1 maps to index 3, which
                // needs at least four children and four entries; otherwise no button starts
                // checked.
                if (i == selectedIndex) {
                    radioButton.setChecked(true);
                }
            } else {
                ((ActivityWeatherDataSourceBinding) super.viewBinding).settingRadioGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void initData() {
        ((ActivityWeatherDataSourceBinding) super.viewBinding).titleView.btnBack.setOnClickListener(
                new ActivityClickListener(this, 1));
        ((ActivityWeatherDataSourceBinding) super.viewBinding).settingOkayButton.setOnClickListener(
                new DialogClickListener(this, 1));
    }
}
