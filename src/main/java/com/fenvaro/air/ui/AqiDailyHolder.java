package com.fenvaro.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airdata.DailyAirData;
import app.air.ui.DailyAdapter;
import app.weather.ui.WeatherClickRouterA;
import app.weather.ui.WeatherClickRouterB;
import app.weather.ui.WeatherClickRouterC;

import java.util.HashMap;

/**
 * The daily air quality card: a tab per pollutant, the days as columns of highest and lowest
 * reading (or a curve of the averages), and a label that switches between the two. The days of
 * each pollutant type are held in dailyDataMap, keyed by type; the card is empty until it is set.
 */
public class AqiDailyHolder extends LinearLayout {
    private static final String[] TAB_NAMES = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};

    public final View rootLayout = this;
    public final DailyAdapter dailyAdapter = new DailyAdapter();
    public final TextView curveLabel;
    public final TextView[] tabs = new TextView[TAB_NAMES.length];
    public HashMap<Integer, DailyAirData> dailyDataMap;
    public int cityId = -1;
    public boolean dark;

    public AqiDailyHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        for (int type = 0; type < TAB_NAMES.length; type++) {
            TextView tab = new TextView(context);
            tab.setText(TAB_NAMES[type]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tabs[type] = tab;
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        tabs[0].setOnClickListener(new WeatherClickRouterA(this, 0));
        tabs[4].setOnClickListener(new WeatherClickRouterB(this, 0));
        for (int type : new int[]{1, 2, 3, 5}) {
            final int selected = type;
            tabs[type].setOnClickListener(v -> selectType(selected));
        }
        addView(tabRow);
        curveLabel = new TextView(context);
        curveLabel.setText("MAX & MIN");
        curveLabel.setPadding(pad, pad, pad, pad);
        curveLabel.setOnClickListener(new WeatherClickRouterC(this, 0));
        addView(curveLabel);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(dailyAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateTabs();
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
        dailyAdapter.darkText = !dark;
        dailyAdapter.notifyDataSetChanged();
        updateTabs();
    }

    /**
     * Hands the days of every pollutant type to the card and shows the selected type's.
     */
    public void setDailyData(HashMap<Integer, DailyAirData> dataMap) {
        dailyDataMap = dataMap;
        if (dataMap != null) {
            dailyAdapter.setDailyData(dailyAdapter.pollutantType, dataMap.get(dailyAdapter.pollutantType));
        }
        updateTabs();
    }

    public final void selectType(int type) {
        if (dailyDataMap != null) {
            dailyAdapter.setDailyData(type, dailyDataMap.get(type));
            updateTabs();
        }
    }

    /**
     * Marks the tab of the adapter's pollutant type as the selected one.
     */
    public final void updateTabs() {
        int text = dark ? Color.WHITE : Color.parseColor("#ff2d2d2d");
        for (int type = 0; type < tabs.length; type++) {
            boolean selected = type == dailyAdapter.pollutantType;
            tabs[type].setTextColor(text);
            tabs[type].setAlpha(selected ? 1f : 0.5f);
        }
        curveLabel.setTextColor(text);
    }
}
