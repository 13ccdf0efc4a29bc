/*
 * Routes clicks from several screens through one View.OnClickListener class, like the other router
 * classes, with a different set of handlers. The action code picks the case, the target is cast to
 * the type that case expects, and a mismatch throws ClassCastException on click. Besides the two
 * final fields, the only state touched is on the targets, such as HeaderHolder.lastSummaryText,
 * which case 3 fills on first use and reuses on later clicks. Any code other than 0 to 7 is
 * handled by the default case as an MsnRadarCardHolder.
 */
package app.weather.ui;

import android.view.View;
import android.widget.RadioButton;

import cn.thonor.ctshttqyg.R;

import airdata.DailyAirData;
import app.apod.SkyData;
import app.forecast.ConstellationDialog;
import app.home.holder.HeaderHolder;
import app.weather.launch.ActivityLauncher;
import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAlert;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderMsnBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import model.DailyForecast;
import app.util.CollectionUtils;
import weather.ui.holder.MsnRadarCardHolder;

import java.util.HashMap;

/** Shared click listener; {@code action} selects the handler that runs on {@code target}. */
public final class WeatherClickRouterB implements View.OnClickListener {
    public final int action;
    public final Object target;

    public WeatherClickRouterB(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AqiDailyHolder aqiDailyHolder = (AqiDailyHolder) target;
                HashMap<Integer, DailyAirData> map = aqiDailyHolder.dailyDataMap;
                if (map != null) {
                    // Shows the entry under key 4. A missing key passes null. A null map leaves
                    // the tabs unchanged.
                    aqiDailyHolder.dailyAdapter.setDailyData(4, map.get(4));
                    aqiDailyHolder.updateTabs();
                }
                break;
            case 1:
                ((ActivityMarsNow) target).onBackPressed();
                break;
            case 2:
                ActivityWeatherMain activityWeatherMain = (ActivityWeatherMain) target;
                // The main activity itself serves as the Context for starting the alert screen.
                ActivityLauncher.startActivityWithAds(activityWeatherMain, ActivityWeatherAlert.class);
                break;
            case 3:
                HeaderHolder headerHolder = (HeaderHolder) target;
                // A summary key cached by an earlier click is used directly, skipping the lookup
                // in the moon list.
                String str = headerHolder.lastSummaryText;
                if (str == null) {
                    SkyData skyData = headerHolder.dataManager;
                    // Needs at least 3 events, since index 2 is read. That element must be a
                    // DailyForecast.
                    if (skyData != null && !CollectionUtils.isEmpty(skyData.getListMoon()) && headerHolder.dataManager.getListMoon().size() > 2) {
                        // Caches the key on the holder, so later clicks skip the list lookup.
                        headerHolder.lastSummaryText = ((DailyForecast) headerHolder.dataManager.getListMoon().get(2)).key;
                    }
                }
                String str2 = headerHolder.lastSummaryText;
                // Without a key, the daily screen is opened without one. With a key, it is passed
                // through startActivityWithAdsAndKey.
                if (str2 == null) {
                    ActivityLauncher.startActivityWithAds(headerHolder.itemView.getContext(), ActivityWeatherDaily.class);
                    break;
                } else {
                    ActivityLauncher.startActivityWithAdsAndKey(headerHolder.itemView.getContext(), ActivityWeatherDaily.class, str2);
                    break;
                }
            case 4:
                ((ActivityCitiesSearchBase) target).onBackPressed();
                break;
            case 5:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) target;
                ((RadioButton) activitySettingWindowBase.settingRadioGroup.getChildAt(0)).setChecked(true);
                activitySettingWindowBase.applySelection(R.id.setting_radio_button_1);
                break;
            case 6:
                ActivitySwitchDatasourceBase activitySwitchDatasourceBase = (ActivitySwitchDatasourceBase) target;
                // While the WB source has data, the click is forwarded to wbCard's own listener.
                // With wbNoData, onSourceClicked handles wbCard instead.
                if (!activitySwitchDatasourceBase.wbNoData) {
                    ((ActivityDatasourceSwitchBaseBinding) ((BaseActivity) activitySwitchDatasourceBase).viewBinding).wbCard.callOnClick();
                } else {
                    activitySwitchDatasourceBase.onSourceClicked(((ActivityDatasourceSwitchBaseBinding) ((BaseActivity) activitySwitchDatasourceBase).viewBinding).wbCard);
                }
                break;
            case 7:
                ((ConstellationDialog) target).dismiss();
                break;
            default:
                MsnRadarCardHolder msnRadarCardHolder = (MsnRadarCardHolder) target;
                // The refresh button is looked up inside msnLayout at click time. When it is
                // absent, the click does nothing.
                View refreshButton = ((BaseLayoutMainHolderMsnBinding) msnRadarCardHolder.binding).msnLayout.findViewById(R.id.base_jma_web_btn_refresh);
                if (refreshButton != null) {
                    refreshButton.callOnClick();
                    break;
                }
                break;
        }
    }
}
