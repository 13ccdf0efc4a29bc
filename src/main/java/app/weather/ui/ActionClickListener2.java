package app.weather.ui;

import android.view.View;

import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import app.common.AppPreferences;
import app.tree.CityManager;

import app.home.holder.HeaderHolder;
import app.home.holder.VolcanoHolder;
import app.weather.launch.ActivityLauncher;

/**
 * One listener for several targets; kind picks the case and decides what target is cast to.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // Tomorrow's row of the main screen header opens the daily screen at that day.
                HeaderHolder holder = (HeaderHolder) target;
                String key = holder.lastUpdateText;
                if (key == null) {
                    ActivityLauncher.startActivityWithAds(holder.itemView.getContext(), ActivityWeatherDaily.class);
                } else {
                    ActivityLauncher.startActivityWithAdsAndKey(holder.itemView.getContext(), ActivityWeatherDaily.class, key);
                }
                return;
            }
            case 4:
                ((ActivityJmaVolcanoBase) target).onBackPressed();
                return;
            case 8: {
                // The volcano card of the main screen opens the volcano screen.
                VolcanoHolder holder = (VolcanoHolder) target;
                ActivityLauncher.startActivityWithAds(holder.itemView.getContext(), ActivityJmaVolcano.class);
                return;
            }
            case 5: {
                // The setting window's OK: the daily push time is saved once its permissions are
                // held (the window closes after saving); a data source or radar choice, kept by
                // the window until now, is stored, and the window closes.
                ActivitySettingWindowBase window = (ActivitySettingWindowBase) target;
                if (window.settingType == ActivitySettingWindowBase.PUSH_DAILY) {
                    window.checkPermissionsAndSave();
                    return;
                }
                if (window.settingType == ActivitySettingWindowBase.DISPLAY_DATASOURCE && window.dataSourceChange) {
                    CityManager.sourcePreference.save(window.dataSource);
                } else if (window.settingType == ActivitySettingWindowBase.DISPLAY_RADAR) {
                    androidx.activity.AppUtils.putInt(AppPreferences.app, "radar_type", window.radarType);
                }
                window.onBackPressed();
                return;
            }
            default:
                // Kinds 2 (Mars daily button) and 6 (data source OK) are not written yet.
                throw new UnsupportedOperationException("ActionClickListener2 kind " + kind);
        }
    }
}
