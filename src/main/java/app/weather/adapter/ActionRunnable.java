package app.weather.adapter;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

/**
 * Posted task whose work is picked by action: 0 caps an hourly value width, 1 clears removing,
 * anything else resets the radar layer view. target must match that type or the cast fails.
 */
public class ActionRunnable implements Runnable {

    public final Object target;
    public final int action;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                HourlyDetailAdapter.HourlyDetailHolder holder = (HourlyDetailAdapter.HourlyDetailHolder) target;
                // Widths are read after layout, e.g. a 300px value area with an 80px unit leaves
                // 220px for the value.
                holder.binding.tvValue.setMaxWidth(holder.binding.layoutValue.getWidth() - holder.binding.tvValueUnit.getWidth());
                break;
            case 1:
                ActivityWeatherManageBase activity = (ActivityWeatherManageBase) target;
                activity.removing = false;
                break;
            default:
                GoWeatherRadarLayout radar = (GoWeatherRadarLayout) target;
                radar.resetLayerView();
        }
    }
}
