package app.weather.ui2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.view.mars.MarsWeaBean;

import app.common.AppExecutors;
import app.common.DensityUtils;
import app.mars.MarsBindTask;
import app.promotion.DelayedUiTask;

/**
 * When used as an observer, target is an ActivityMarsNow; when used as a click listener, it is a
 * DatasourceHourlyDetailFragment.
 */
public final class MarsWeatherObserver implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener {
    public final Object target;

    public MarsWeatherObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        ActivityMarsNow activity = (ActivityMarsNow) target;
        MarsWeaBean bean = (MarsWeaBean) o;
        // There are three outcomes: a null bean schedules work on the worker executor, non-empty
        // sols are bound on the UI thread, and empty sols take a separate UI path.
        if (bean == null) {
            AppExecutors.getInstance().workExecutor.execute(new DelayedUiTask(activity, 2));
        } else if (!DensityUtils.isEmpty(bean.getSols())) {
            activity.runOnUiThread(new MarsBindTask(activity, bean, 1));
        } else {
            activity.runOnUiThread(new androidx.activity.k_2(activity, 3));
        }
    }

    @Override
    public void onItemClick2() {
        DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
        // Forwards the click to wbLayout's own click listener.
        fragment.binding.wbLayout.callOnClick();
    }
}
