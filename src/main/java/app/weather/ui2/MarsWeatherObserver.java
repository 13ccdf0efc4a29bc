/*
 * One target serves two roles. As an observer, it passes the Mars weather bean to ActivityMarsNow.
 * As the detail screen's item click listener, it calls callOnClick on the fragment's wbLayout, so
 * that layout's own click handler runs. The target must be of the class for the role in use.
 */
package app.weather.ui2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.view.mars.MarsWeaBean;


public final class MarsWeatherObserver implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener {
    public final Object target;

    public MarsWeatherObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        ActivityMarsNow activity = (ActivityMarsNow) target;
        MarsWeaBean bean = (MarsWeaBean) o;
        // The activity posts the bean's sols (or the empty state) to the UI thread itself.
        activity.updateMarsData(bean);
    }

    @Override
    public void onItemClick2() {
        DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
        fragment.binding.wbLayout.callOnClick();
    }
}
