/*
 * Runs a fourth set of kind-keyed click actions. Kind 0 toggles the map's air-level tips setting,
 * kind 1 scrolls the trend screen's wind speed list back to its start, kind 2 goes back, and kind
 * 3 selects data source 3. Any other kind closes the sun and moon dialog.
 */
package app.weather.ui;

import android.content.Context;
import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import app.weather.plugin.PluginBridge;
import app.forecast.SunMoonDialog;

import java.lang.ref.Reference;

/**
 * Click listener whose action depends on {@code kind}; {@code target} is the
 * object the action works on.
 */
public final class TipsToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TipsToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                // The stored value is the opposite of the switch's current state. It is saved
                // under tips_air_level with the held app context if there is one, else the plugin
                // application, before the holder updates the tips from the switch.
                boolean isChecked = !holder.showTipsSwitch.isChecked();
                Reference ref = androidx.activity.AppUtils.appContext;
                androidx.activity.AppUtils.putBoolean(ref == null ? PluginBridge.application : (Context) ref.get(), "tips_air_level", isChecked);
                holder.updateTipsVisibility(holder.showTipsSwitch);
                break;
            case 1:
                ((ActivityWeatherTrendBaseBinding) ((ActivityWeatherTrendBase) this.target).viewBinding).windSpeedScroll.smoothScrollTo(0, 0);
                break;
            case 2:
                ((ActivitySwitchDatasourceDetailBase) this.target).onBackPressed();
                break;
            case 3:
                DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) this.target;
                // The activity's newDataSource is set to 3 before the fragment selects that same
                // source.
                fragment.activity.newDataSource = 3;
                fragment.selectDataSource(3);
                break;
            default:
                SunMoonDialog sunMoonDialog = (SunMoonDialog) this.target;
                String tag = SunMoonDialog.TAG;
                sunMoonDialog.dismiss();
                return;
        }
    }
}
