/*
 * Dispatches a click by mode to one of six actions on a target cast per case: toggling the
 * air-quality tips table, opening a wind dialog for the selected chart day, committing a
 * data-source switch, picking source 4 from an hourly detail fragment, opening the wind-level
 * dialog from a wind dialog, or dismissing an alert dialog. The mode and target are set once in
 * the constructor and never change.
 */
package app.weather.ui;

import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import java.lang.ref.WeakReference;

import model.DailyForecast;

import analytics.AnalyticsTracker;
import app.forecast.WindForecastDialog;
import app.util.CollectionUtils;
import app.tree.CityManager;
import app.weather.dialog.WindLevelDialog;

public final class DataSourceClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public DataSourceClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AqiMapHolder holder = (AqiMapHolder) target;
                // This is the same toggle as an XOR flip: the assignment stores the negated flag
                // and tests the new value, so a hidden table (false) becomes shown and the arrow
                // rotates to 180 degrees.
                if (!(holder.tipsShown = !holder.tipsShown)) {
                    holder.tipsTable.setVisibility(View.GONE);
                    holder.expandBtn.animate().rotation(0.0F).setDuration(300L).start();
                } else {
                    holder.tipsTable.setVisibility(View.VISIBLE);
                    holder.expandBtn.animate().rotation(180.0F).setDuration(300L).start();
                }
                break;
            }
            case 1: {
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) target;
                int currentItemIndex = ((ActivityWeatherTrendBaseBinding) activity.binding).windSpeedChart
                        .getCurrentItemIndex();
                // The index must fall inside the daily list the wind chart is drawn from. A
                // negative index, or one past the end, opens no dialog.
                if (!CollectionUtils.isEmpty(activity.dailyForecasts) && currentItemIndex >= 0
                        && currentItemIndex < activity.dailyForecasts.size()) {
                    // Example: with seven daily entries and the chart on index 2, the third
                    // forecast's id is passed along with true.
                    DailyForecast entity = (DailyForecast) activity.dailyForecasts.get(currentItemIndex);
                    WindForecastDialog.showWindFrom(new WeakReference<>(activity), entity.id, true);
                }
                break;
            }
            case 2: {
                ActivitySwitchDatasourceDetailBase activity = (ActivitySwitchDatasourceDetailBase) target;
                int newDataSource = activity.newDataSource;
                // Only a changed source is saved, then reloaded, then tracked with event 12 and
                // followed by an interstitial. Back navigation happens in both cases.
                if (newDataSource != activity.currentDataSource) {
                    // The save comes first, so refreshAll and the steps after it run with the new
                    // source already stored.
                    CityManager.sourcePreference.save(newDataSource);
                    CityManager.refreshAll();
                    AnalyticsTracker.track(12);
                    AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(activity);
                }
                activity.onBackPressed();
                break;
            }
            case 3: {
                DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
                // The hosting activity's newDataSource is set to 4 before the fragment selects 4,
                // keeping both on the same choice.
                fragment.activity.newDataSource = 4;
                fragment.selectDataSource(4);
                break;
            }
            case 4: {
                WindForecastDialog dialog = (WindForecastDialog) target;
                // The wind-level dialog gets the wind dialog's context, held only through a
                // WeakReference.
                WindLevelDialog.show(new WeakReference<>(dialog.getContext()));
                break;
            }
            // Any mode outside 0 to 4 dismisses the target as an AlertDialog.
            default:
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                break;
        }
    }
}
