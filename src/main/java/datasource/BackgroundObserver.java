/*
 * Adapts one target object to two callbacks. As an observer, it takes an emitted value and sets
 * the target activity's window background from it. As an item-click listener, it forwards the
 * click to the target fragment's owLayout. Each instance serves one role, because each callback
 * casts the same target to its own type.
 */
package datasource;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import java.util.Objects;

/**
 * One adapter for two callback roles. target's type must match the callback in use, because each
 * callback casts it.
 */
public final class BackgroundObserver implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener {
    public final Object target;

    public BackgroundObserver(Object target) {
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both casts throw if the target or the emitted value has another type. A null emitted
        // value fails at intValue.
        ActivitySwitchDatasourceBase activitySwitchDatasourceBase = (ActivitySwitchDatasourceBase) this.target;
        Integer background = (Integer) obj;
        int flags = ActivitySwitchDatasourceBase.NO_FLAGS2;
        Objects.requireNonNull(activitySwitchDatasourceBase);
        // -1 keeps the current window background. Any other value is used as a drawable resource
        // id.
        if (background.intValue() != -1) {
            activitySwitchDatasourceBase.getWindow().setBackgroundDrawableResource(background.intValue());
        }
    }

    /**
     * A programmatic click on owLayout runs whatever listener the fragment last installed on that
     * view.
     */
    @Override // com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase.ItemClickListener
    public final void onItemClick2() {
        ((DatasourceHourlyDetailFragment) this.target).binding.owLayout.callOnClick();
    }
}
