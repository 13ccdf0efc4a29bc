package app.ui.listeners;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.BaseActivity;

/**
 * One class serving as scroll listener and observer; kind picks the branch and target must be the
 * screen that branch expects.
 * Kind 0: the always-ready screen's content scroll, which needs no follow-up.
 * Kind 1: the news screen follows the weather background: an Integer drawable resource, where -1
 * leaves the window background as it is.
 * Kind 2: the air quality screen is rebuilt when the shown city changes.
 */
public final class WeatherDataObserver implements NestedScrollView.OnScrollChangeListener, Observer {
    public final Object target;
    public final int kind;

    public WeatherDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity activity = (BaseActivity) target;
        if (kind == 2) {
            activity.recreate();
            return;
        }
        int res = (Integer) value;
        if (res != -1) {
            activity.getWindow().setBackgroundDrawableResource(res);
        }
    }
}
