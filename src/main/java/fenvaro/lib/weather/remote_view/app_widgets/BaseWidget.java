/*
 * Routes widget lifecycle events into CacheCleaner. A deletion notifies every registered cleaner
 * once per removed id, and an options change is forwarded by widget id. Each update first runs
 * CacheCleaner.cleanUp() and then reports how many widgets of the concrete subclass exist through
 * WeatherConfig.callback.
 */
package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import core.WeatherConfig;

import widget.CacheCleaner;

/**
 * 所有应用小部件都要继承这个，这里添加一些统一的操作
 */
public class BaseWidget extends AppWidgetProvider {
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Set<CacheCleaner> instances = CacheCleaner.instances;
        // 拷贝一份做迭代器
        List<CacheCleaner> cacheCleaners = new ArrayList<>(CacheCleaner.instances);
        for (CacheCleaner cacheCleaner : cacheCleaners) {
            for (int id : appWidgetIds) {
                cacheCleaner.onWidgetDeleted(id);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        CacheCleaner.cleanUp();
        if (appWidgetIds != null && WeatherConfig.callback != null) {
            // 记录小部件的添加数量，10个以上归为一类
            String value;
            // Counts are bucketed: 3 ids reports "3", while 10 or 12 ids both report "10+". The
            // event key ends with the subclass's simple name.
            if (appWidgetIds.length >= 10) {
                value = "10+";
            } else {
                value = "" + appWidgetIds.length;
            }
            WeatherConfig.callback
                    .reportEvent("AppWidgetTheme", "AddCount." + getClass().getSimpleName(), value);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context,
                                                AppWidgetManager appWidgetManager,
                                                int appWidgetId, Bundle newOptions) {
        CacheCleaner.onOptionsChanged(appWidgetId);
    }
}
