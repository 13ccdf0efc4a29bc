package androidx.core.widget;

import android.view.View;

import app.common.AppExecutors;
import app.tree.CityManager;
import app.weather.ui2.FinishActivityTask;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

/**
 * Screen updates run later or on another thread; kind picks the update and target must be of the
 * type that kind casts to.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The data source screen's new choice is saved on this executor, then the screen
                // closes on the main thread.
                ActivityWeatherDataSource activity = (ActivityWeatherDataSource) target;
                CityManager.sourcePreference.save(activity.currentDatasource);
                AppExecutors.getInstance().mainExecutor.execute(new FinishActivityTask(activity));
                break;
            }
            case 3: {
                // A city was added by search: once the list has laid out the new rows, bring the
                // last one (the new city) into view.
                ActivityWeatherManageBase activity = (ActivityWeatherManageBase) target;
                ActivityWeatherManageBaseBinding binding = (ActivityWeatherManageBaseBinding) activity.viewBinding;
                int count = activity.adapter.getItemCount();
                if (count > 0) {
                    binding.locationRecycler.smoothScrollToPosition(count - 1);
                }
                break;
            }
            case 2: {
                // The horoscope could not be read: the loading ends and the error text shows.
                ActivityConstellationBase<?> activity = (ActivityConstellationBase<?>) target;
                activity.loading = false;
                activity.viewBinding.errorTextTv.setText(activity.getString(R.string.network_connection_error));
                activity.viewBinding.loadingErrorLayout.setVisibility(View.VISIBLE);
                activity.viewBinding.progressCircular.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
