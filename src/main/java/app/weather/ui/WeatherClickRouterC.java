/*
 * Routes clicks from several screens through one View.OnClickListener class. The action code picks
 * the case and the target is cast to that case's type, throwing ClassCastException on a mismatch.
 * Some cases write app-wide settings before updating the screen: case 3 clears two stored values
 * and case 4 changes the temperature unit. Afterwards the affected rows are rebound through
 * notifyItemRangeChanged. Codes 0 to 8 have their own cases, and any other value is treated as a
 * GoWeatherRadarLayout.
 */
package app.weather.ui;

import android.view.View;

import analytics.AnalyticsTracker;
import app.air.ui.DailyAdapter;
import app.common.AppPreferences;
import app.home.holder.HeaderHolder;
import app.home.holder.JmaReportHolder;
import app.weather.launch.ActivityLauncher;
import app.settings.AqiArcAttrs;
import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import datasource.WeatherDetailFragment;
import weather.ui.holder.JmaReportCardHolder;

/** Shared click listener; {@code action} selects the handler that runs on {@code target}. */
public final class WeatherClickRouterC implements View.OnClickListener {
    public final int action;
    public final Object target;

    public WeatherClickRouterC(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AqiDailyHolder aqiDailyHolder = (AqiDailyHolder) target;
                DailyAdapter dailyAdapter = aqiDailyHolder.dailyAdapter;
                // Toggles the flag first, then rebinds every item with the payload "curve", so
                // holders can apply a partial update instead of a full rebind.
                dailyAdapter.showCurve = !dailyAdapter.showCurve;
                dailyAdapter.notifyItemRangeChanged(0, dailyAdapter.getItemCount(), "curve");
                // The label is chosen from the new flag value: true shows "AVG", false shows "MAX
                // & MIN".
                if (aqiDailyHolder.dailyAdapter.showCurve) {
                    aqiDailyHolder.curveLabel.setText("AVG");
                } else {
                    aqiDailyHolder.curveLabel.setText("MAX & MIN");
                }
                break;
            case 1:
                ((SunInfoActivity) target).onBackPressed();
                break;
            case 2:
                ActivityLauncher.startActivityWithAds(((HeaderHolder) target).itemView.getContext(), ActivityWeatherCurrent.class);
                break;
            case 3:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) target;
                // Both stored values are reset to empty strings before the screen is closed.
                AppPreferences.setDailyPushTime("");
                AqiArcAttrs.setValue("");
                activitySettingWindowBase.onBackPressed();
                break;
            case 4:
                ActivityWeatherManageBase activityWeatherManageBase = (ActivityWeatherManageBase) target;
                // Saves the unit first, so the rows rebound below read the new setting.
                AppPreferences.setTemperatureUnit(1);
                AnalyticsTracker.logEvent(3);
                ((ActivityWeatherManageBaseBinding) ((BaseActivity) activityWeatherManageBase).viewBinding).buttonTempF.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                ((ActivityWeatherManageBaseBinding) ((BaseActivity) activityWeatherManageBase).viewBinding).buttonTempC.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200L).start();
                // Rebinds all rows with the payload "REFRESH_TEMP" so they redraw their
                // temperatures.
                activityWeatherManageBase.adapter.notifyItemRangeChanged(0, activityWeatherManageBase.adapter.getItemCount(), "REFRESH_TEMP");
                break;
            case 5:
                ((ActivityWidgetNotificationBase) target).onBackPressed();
                break;
            case 6:
                ((DatasourceDailyDetailFragment) target).binding.owLayout.callOnClick();
                break;
            case 7:
                WeatherDetailFragment weatherDetailFragment = (WeatherDetailFragment) target;
                // While the WB source has not failed, the click is forwarded to wbLayout's
                // listener. After a failure, wbCard goes to refreshIfNeeded.
                if (!weatherDetailFragment.datasource.isFailedWB) {
                    weatherDetailFragment.binding.wbLayout.callOnClick();
                } else {
                    weatherDetailFragment.refreshIfNeeded(weatherDetailFragment.binding.wbCard);
                }
                break;
            case 8:
                JmaReportCardHolder jmaReportCardHolder = (JmaReportCardHolder) target;
                // The cast to JmaReportHolder is how itemView is reached, so the target must also
                // be a JmaReportHolder.
                ActivityLauncher.startActivityWithAds(((JmaReportHolder) jmaReportCardHolder).itemView.getContext(), ActivityJmaReport.class);
                break;
            default:
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) target;
                // Default case: selects radar layer 2, shows the controls and clears the
                // arrow-flipped flag.
                goWeatherRadarLayout.selectLayer(2);
                goWeatherRadarLayout.showControls();
                goWeatherRadarLayout.layerArrowFlipped = false;
                break;
        }
    }
}
