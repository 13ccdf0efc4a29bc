/*
 * Dispatches on kind to one of five actions. Kind 0 runs a cursor holder's callback, kind 1 loads
 * and sorts all searchable cities, kind 2 loads the managed cities, kind 3 changes how the current
 * loading dialog can be cancelled, and any other kind switches a radar layout from its static
 * image to its web view. Kinds 1 and 2 load on whatever thread calls run(), and only their
 * follow-up task is posted with runOnUiThread.
 */
package app.weather.tasks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.tree.CityEntry;
import app.tree.CityManager;

import app.weather.dialog.LoadingDialog;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import forecast.adapter.ForecastTask;

import java.util.ArrayList;
import java.util.Collections;

import work.CityListTask;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogRunnable(Object target1, int kind1) {
        kind = kind1;
        target = target1;
    }

    @Override
    public final void run() {
        Object value;
        switch (kind) {
            case 0:
                value = target;
                CursorHolder holder = (CursorHolder) value;
                holder.callback.execute();
                return;
            case 1:
                value = target;
                ActivityCitiesSearchBase searchBase = (ActivityCitiesSearchBase) value;
                int isAdd = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
                // Replaces the activity's list rather than merging into it, and sorts it with
                // CountryFirstComparator before ForecastTask kind 1 is posted.
                searchBase.cityList = CityManager.CitySearch.findAll();
                Collections.sort(searchBase.cityList, new ActivityCitiesSearchBase.CountryFirstComparator());
                searchBase.runOnUiThread(new ForecastTask(searchBase, 1));
                return;
            case 2:
                value = target;
                ActivityWeatherManageBase manageBase = (ActivityWeatherManageBase) value;
                String transition = ActivityWeatherManageBase.SHARED_VIEW_START;
                ArrayList<CityEntry> cityList = CityManager.getCities();
                manageBase.runOnUiThread(new CityListTask(manageBase, cityList, 3));
                return;
            case 3:
                value = target;
                LoadingDialog.LoadingCallback loadingCallback = (LoadingDialog.LoadingCallback) value;
                Dialog loadingDialog = LoadingDialog.current;
                // When LoadingDialog.current is null the callback is not stored anywhere.
                // Otherwise the dialog stops cancelling on outside touches, stays cancelable, gets
                // backBlocked set and keeps this callback.
                if (loadingDialog != null) {
                    loadingDialog.setCanceledOnTouchOutside(false);
                    LoadingDialog.current.setCancelable(true);
                    LoadingDialog current = LoadingDialog.current;
                    current.backBlocked = true;
                    current.callback = loadingCallback;
                }
                return;
        }
        Object radar = target;
        GoWeatherRadarLayout layout = (GoWeatherRadarLayout) radar;

        // Detaches the static radar image from its parent before the web view is shown. If the
        // image has no parent it is already detached and the removal is skipped.
        ViewParent parent = layout.binding.mainRadarImage.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(layout.binding.mainRadarImage);
        }

        ((View) layout.radarWebView).setVisibility(View.VISIBLE);
        // The listener is optional; when it is set it is told a radar map is requested. Direct
        // updates are turned off in either case.
        GoWeatherRadarLayout.RadarMapListener listener = layout.radarMapListener;
        if (listener != null) {
            listener.onRadarMapRequested();
        }

        layout.useDirectUpdate = false;
    }

}
