/*
 * Runnable that finishes one UI step for an activity, chosen by type. Type 0 reveals the weather
 * main screen once its pager item is ready. Any other type loads a city into the JMA report
 * layout. The activity and data must be of the classes each branch casts to.
 */
package app.weather.ui2;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import app.modules.ModuleRegistry;
import app.report.ReportModule;
import app.report.ReportPanelTask;
import app.tree.CityEntry;
import app.weather.pager.WeatherMainPagerItem;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

public final class ActivityUiTask implements Runnable {
    public final BaseActivity activity;
    public final int type;
    public final Object data;

    public ActivityUiTask(BaseActivity activity, Object data, int type) {
        this.type = type;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ActivityWeatherMain module = (ActivityWeatherMain) activity;
                WeatherMainPagerItem item = (WeatherMainPagerItem) data;
                ((ActivityWeatherMainBinding) module.viewBinding).activityRoot.setVisibility(View.VISIBLE);
                module.clearFullscreenFlag();
                module.setTheme(R.style.AppTheme);
                module.postBackgroundChange(item.prepareBackground(module.currentCityId), false, true);
                module.rootShown = true;
                break;
            default:
                ActivityJmaReportBase base = (ActivityJmaReportBase) activity;
                CityEntry cityEntry = (CityEntry) data;
                // A null entry skips the load, the text color and the delayed panel task.
                if (cityEntry != null) {
                    int cityId = cityEntry.cityInfo.cityId;
                    ReportModule reportModule = ModuleRegistry.report;
                    reportModule.loadCity(((ActivityJmaReportBaseBinding) base.binding).reportLayout, cityId);
                    // The text color is set after the city is loaded. ReportPanelTask is then
                    // posted on the root view to run 500 ms later.
                    reportModule.setTextColor(((ActivityJmaReportBaseBinding) base.binding).reportLayout, -1);
                    ((ActivityJmaReportBaseBinding) base.binding).activityRoot
                            .postDelayed(new ReportPanelTask(base), 500L);
                }
                break;
        }
    }
}
