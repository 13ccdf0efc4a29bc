/*
 * Serves three callback roles, and each entry point casts target to its own type. onChanged
 * switches on kind: 0 treats target as the volcano activity, and any other value treats it as the
 * earthquake activity. In both branches the received CityEntry goes into a Runnable that is posted
 * 500 ms later on the activity's root view. onItemClick2 treats target as an hourly detail
 * fragment, and onComplete treats it as an Intent.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import app.deferred.EntryRunnable;
import app.tree.CityEntry;
import app.util.IntentHandler;

import tasks.CompletionListener;
import tasks.Task;

public final class ActivityDataObserver implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener, CompletionListener {
    /**
     * Selects the onChanged branch. 0 means the volcano activity and every other value means the
     * earthquake activity; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Cast by each callback to a different type, so an instance only works with the callbacks that
     * match what it was built with.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ActivityJmaVolcanoBase activity = (ActivityJmaVolcanoBase) target;
                CityEntry entry = (CityEntry) obj;
                int i = ActivityJmaVolcanoBase.zeroValue;
                ((ActivityJmaVolcanoBaseBinding) activity.viewBinding).activityRoot.postDelayed(new EntryRunnable(activity, entry, 2), 500L);
                return;
            }
            // Any kind other than 0 lands here, so a wrong kind still reaches this cast and throws
            // ClassCastException if target is not the earthquake activity.
            default: {
                ActivityWeatherEarthquakeBase activity = (ActivityWeatherEarthquakeBase) target;
                CityEntry entry = (CityEntry) obj;
                int i = ActivityWeatherEarthquakeBase.defaultIndex;
                ((ActivityWeatherEarthQuakeBaseBinding) ((BaseActivity) activity).viewBinding).activityRoot.postDelayed(new EarthquakeUiUpdater(activity, entry), 500L);
                return;
            }
        }
    }

    public ActivityDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards the item click as a simulated tap on wwoLayout, so that view's own click listener
     * does the work.
     */
    @Override
    public final void onItemClick2() {
        ((DatasourceHourlyDetailFragment) target).binding.wwoLayout.callOnClick();
    }

    /**
     * The Task result is ignored. Completion only triggers handling of the stored Intent.
     */
    @Override
    public final void onComplete(Task result) {
        IntentHandler.handle((Intent) target);
    }
}
