/*
 * Base configuration screen for widgets. When it is launched with a widget id, it hosts
 * WidgetConfigFragment for that id and may dispatch a widget update for a city named by the
 * "update_zip" extra. Otherwise it opens the app's widget settings activities and closes.
 * Subclasses only supply a style number through getWidgetStyle(). The activity finishes as soon as
 * it stops.
 */
package fenvaro.lib.weather.remote_view.ui.configuration;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.shadow.core.runtime.ShadowActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dispatch.WidgetUpdateDispatcher;

import cn.thonor.ctshttqyg.R;


import util.DebugLog;

import core.CityWeatherInfo;
import core.WeatherConfig;

import fragment.WidgetConfigFragment;

/**
 * 实现getWidgetStyle()提供式样
 */
public abstract class _BaseWidgetConfigurationActivity extends ShadowActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            int appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    -1
            );

            // The fragment receives the widget id through its arguments bundle and replaces
            // whatever is in the config container.
            if (appWidgetId != -1) {
                setContentView(R.layout.wrv_activity_widget_configuration);
                FragmentManager fm = getSupportFragmentManager();
                Fragment fragment = new WidgetConfigFragment();
                Bundle args = new Bundle();
                args.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                fragment.setArguments(args);
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.wrv_ac_config_div_fragment, fragment, null);
                transaction.commit();

                String zipName = intent.getStringExtra("update_zip");
                // Only a city found by that zip name whose download state is 0 triggers
                // WidgetUpdateDispatcher. The log records the state, or "null" when the city or
                // its status is missing.
                if (!TextUtils.isEmpty(zipName)) {
                    CityWeatherInfo city = CityWeatherInfo.findByZip(zipName);
                    if (city != null) {
                        CityWeatherInfo.DownloadStatus status = city.downloadStatus;
                        if (status != null && status.state == 0) {
                            WidgetUpdateDispatcher.dispatch(city);
                        }
                    }

                    DebugLog.log(new StringBuilder().append("onCreate: update_zip:name=").append(zipName).append(", DownloadState="),
                            city != null && city.downloadStatus != null ? "" + city.downloadStatus.state : "null",
                            "_BaseWidgetConfigurationActivity");
                }

                if (WeatherConfig.debug) {
                    Toast.makeText(this, "appWidgetId=" + appWidgetId, Toast.LENGTH_SHORT).show();
                }
                // Returning here skips the fallback below. The fallback is reached only with no
                // intent or no widget id, and then it starts the settings intents before
                // finishing.
                return;
            }
        }
        Intent[] intents = WeatherConfig.callback.getWidgetSettingsIntents();
        startActivities(intents);

        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        finish();
    }

    /**
     * 返回该配置装饰的小部件的式样
     */
    public abstract int getWidgetStyle();
}
