/*
 * Shows the weather data source setting as a radio group. The source code stored by CityManager is
 * mapped to a radio index, the buttons are labelled from a string array, any surplus buttons are
 * hidden, and the back and confirm buttons get their click handlers.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import app.tree.CityManager;
import app.weather.ui.ActionClickListener2;
import app.weather.ui.WeatherClickRouterA;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityWeatherDataSourceBase<T extends ActivityWeatherDataSourceBinding> extends BaseActivity<T> {

    public int selectedIndex;
    public final static int defaultIndex = 0;
    /**
     * Read once when the activity object is created, not each time the views are built.
     */
    public int dataSource = CityManager.getDataSource();

    @Override
    public void initViews() {
        viewBinding.titleView.tvTitle.setText(this.getString(R.string.co_weather_datasource));
        // Maps source codes to radio positions: 2→0, 3→1, 4→2, 1→3. Any other code leaves
        // selectedIndex at its int default of 0, so the first button is checked.
        if (this.dataSource == 2) {
            selectedIndex = 0;
        } else if (this.dataSource == 3) {
            selectedIndex = 1;
        } else if (this.dataSource == 4) {
            selectedIndex = 2;
        } else if (this.dataSource == 1) {
            selectedIndex = 3;
        }
        String[] radios = getResources().getStringArray(R.array.datasource_entries);
        // Buttons past the end of the label array are hidden. With five buttons and four labels,
        // the fifth is set to GONE and never checked.
        for (int i = 0; i < viewBinding.settingRadioGroup.getChildCount(); i++) {
            if (i < radios.length) {
                RadioButton button = (RadioButton) viewBinding.settingRadioGroup.getChildAt(i);
                button.setText(radios[i]);
                button.setVisibility(View.VISIBLE);
                button.setTextColor(Color.WHITE);
                if (i == selectedIndex) {
                    button.setChecked(true);
                }
            } else {
                viewBinding.settingRadioGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new WeatherClickRouterA(this, 4));
        // The confirm button is handled by ActionClickListener2 with action code 6.
        viewBinding.settingOkayButton.setOnClickListener(new ActionClickListener2(this, 6));
    }
}
