/*
 * Runs one of four actions chosen by kind, each taking a target and an extra argument. It forwards
 * table names that changed in another instance to the local invalidation observers, shows the main
 * activity's root view once, builds an hourly temperature chart for a detail fragment, or, for any
 * other kind, calls a Callable and settles a deferred result with its value or its exception. Kind
 * 2 follows ListRunnable's chart branch but posts DatasourceRefreshTask instead of
 * SecondaryRefreshTask.
 */
package app.weather.tasks;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import model.HourlyWeather;

import arch.SafeIterableMap;

import app.chart.ChartData;

import app.common.AppExecutors;
import app.common.WeatherFormat;

import app.weather.pager.WeatherMainPagerItem;

import datasource.DatasourceRefreshTask;

import app.checks.Checks;

import deferred.Deferred;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.common.DensityUtils;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public MultiTaskRunnable(Object target1, Object extra1, int kind1) {
        kind = kind1;
        target = target1;
        extra = extra1;
    }

    @Override
    public final void run() {
        Object value;
        Object extraValue;
        int index = 0;
        switch (kind) {
            case 0:
                value = target;
                MultiInstanceTracker tracker = (MultiInstanceTracker) value;
                extraValue = extra;
                String[] tableNames = (String[]) extraValue;
                InvalidationTracker invalidationTracker = tracker.invalidationTracker;
                // Copies the names so later writes to the caller's array do not reach the
                // observers.
                String[] tables = Arrays.copyOf(tableNames, tableNames.length);
                Objects.requireNonNull(invalidationTracker);
                Checks.checkNotNullParameter(tables, "tables");
                // Keeps the observer map locked for the whole walk, so code that also locks it
                // cannot add or remove observers while notification is in progress. The loop ends
                // only through the return when the iterator runs out.
                synchronized (invalidationTracker.observerMap) {
                    Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> iterator = invalidationTracker.observerMap.iterator();
                    do {
                        SafeIterableMap.IteratorImpl it = (SafeIterableMap.IteratorImpl) iterator;
                        if (!it.hasNext()) {
                            return;
                        }

                        Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry = (Map.Entry) it.next();
                        Checks.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = (InvalidationTracker.Observer) entry.getKey();
                        InvalidationTracker.ObserverWrapper wrapper = (InvalidationTracker.ObserverWrapper) entry.getValue();
                        Objects.requireNonNull(observer);
                        // Skips SelfObserver entries. For example, with a plain observer A and one
                        // SelfObserver, only A's wrapper receives notifyTables.
                        if (!(observer instanceof MultiInstanceTracker.SelfObserver)) {
                            wrapper.notifyTables(tables);
                        }
                    } while (true);
                }
            case 1:
                value = target;
                ActivityWeatherMain activity = (ActivityWeatherMain) value;
                extraValue = extra;
                WeatherMainPagerItem pagerItem = (WeatherMainPagerItem) extraValue;
                HashMap<Integer, Boolean> showAlarmMap = ActivityWeatherMain.showAlarmMap;
                ActivityWeatherMainBinding binding = (ActivityWeatherMainBinding) activity.viewBinding;
                // The setup below runs only while the root is hidden, so
                // repeated calls after the first do nothing.
                if (binding.activityRoot.getVisibility() != View.VISIBLE) {
                    binding.activityRoot.setVisibility(View.VISIBLE);
                    activity.clearFullscreenFlag();
                    activity.setTheme(R.style.AppTheme);
                    activity.postBackgroundChange(pagerItem.prepareBackground(activity.currentCityId), false, true);
                    // Sets rootShown last, after the theme and background, so it turns true only
                    // once the whole setup has run.
                    activity.rootShown = true;
                }
                return;
            case 2:
                value = target;
                DatasourceHourlyDetailFragment detailFragment = (DatasourceHourlyDetailFragment) value;
                extraValue = extra;
                ArrayList items = (ArrayList) extraValue;
                int defaultIndex = DatasourceHourlyDetailFragment.defaultIndex;
                ArrayList temperatures = new ArrayList();
                // Starts index at 0 from its declaration at the top of run(); only this loop uses
                // it.
                for (; index < items.size(); index++) {
                    int convertedTemp = WeatherFormat.convertTemperature(((HourlyWeather) items.get(index)).temperature);
                    temperatures.add(convertedTemp);
                }
                String[][] unitTable = WeatherFormat.unitTable;
                ChartData chartData = new ChartData("\u00b0");
                // Lays out the chart on the calling thread between 70 dp and 120 dp in whole
                // pixels; only the fragment refresh runs on the main executor.
                chartData.layoutSingle(temperatures, (int) DensityUtils.dpToPx(70.0F), (int) DensityUtils.dpToPx(120.0F));
                AppExecutors.getInstance().mainExecutor.execute(new DatasourceRefreshTask(detailFragment, items, chartData));
                return;
        }
        value = target;
        Callable task = (Callable) value;
        extraValue = extra;
        Deferred.Result result = (Deferred.Result) extraValue;
        // Routes any Exception from call(), checked or unchecked, to setException instead of
        // letting it escape run(); an Error still propagates. Because the extra is cast to
        // Deferred.Resolver, it must implement both Result and Resolver.
        try {
            Object results = task.call();
            ((Deferred.Resolver) result).setResult(results);
        } catch (Exception e) {
            ((Deferred.Resolver) result).setException(e);
        }
    }

}
