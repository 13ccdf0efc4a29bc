/*
 * Observer that sets the weather manage screen's window background to the resource id it receives,
 * ignoring -1; a null value would throw when unboxed.
 */
package app.weather.ui2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;

public final class WindowBackgroundObserver implements Observer {
    public final ActivityWeatherManage activity;

    public WindowBackgroundObserver(ActivityWeatherManage activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Integer resId = (Integer) o;
        if (resId.intValue() != -1) {
            activity.getWindow().setBackgroundDrawableResource(resId);
        }
    }
}
