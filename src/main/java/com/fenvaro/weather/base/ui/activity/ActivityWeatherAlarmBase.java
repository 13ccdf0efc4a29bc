/*
 * Base for an alert screen that switches between a list and a detail view. initViews sets the
 * title and gives the list an AlarmAdapter whose listener points back at this activity. It then
 * builds the time format and calls the subclass's loadData and changeUiStyle, in that order.
 * editMode records that the detail view is showing, and back returns to the list instead of
 * leaving.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.adapter.AlarmAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherAlarmBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.common.AppPreferences;
import moonphase.handlers.DispatchingClickListener;

public abstract class ActivityWeatherAlarmBase<T extends ActivityWeatherAlarmBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_ID = 0;
    /**
     * True while nestedScrollView is shown in place of the list. In this class only onBackPressed
     * resets it.
     */
    public boolean editMode = false;

    public SimpleDateFormat timeFormat;

    public abstract void changeUiStyle();

    /**
     * The list's listener; a tapped alert fills this screen's detail view.
     */
    public static final class AlarmSelectListener implements AlarmAdapter.AlarmListener {
        public final ActivityWeatherAlarmBase activity;

        public AlarmSelectListener(ActivityWeatherAlarmBase activity) {
            this.activity = activity;
        }
    }

    public abstract void loadData();

    @Override
    public void onBackPressed() {
        // In edit mode, back swaps the detail view for the list and stays on the screen. The next
        // press then leaves.
        if (editMode) {
            viewBinding.nestedScrollView.setVisibility(View.GONE);
            viewBinding.alarmRecycler.setVisibility(View.VISIBLE);
            editMode = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.alert));
        viewBinding.alarmRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AlarmAdapter mAdapter = new AlarmAdapter(this);
        // The listener holds this activity so a selection can reach its views.
        mAdapter.listener = new AlarmSelectListener(this);

        viewBinding.alarmRecycler.setAdapter(mAdapter);
        boolean is24Hours = AppPreferences.is24HourFormat();
        // The pattern is the preferred date format plus two spaces and the time, e.g. "14:05" in
        // 24-hour mode or "2:05 PM" otherwise. It is built once, so later preference changes need a
        // new screen.
        timeFormat = new SimpleDateFormat(
                AppPreferences.getDateFormat() + (is24Hours ? "  HH:mm" : "  h:mm a"), Locale.getDefault()
        );

        // timeFormat is built before loadData runs, so it is ready while data loads. Styling runs
        // last, after loading.
        loadData();
        changeUiStyle();
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new DispatchingClickListener(this, 4));
    }
}
