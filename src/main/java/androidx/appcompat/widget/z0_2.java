package androidx.appcompat.widget;

import android.view.View;

import app.forecast.WebPageListener;
import app.tree.CityManager;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;

/**
 * A posted step; kind says which, and target must be of the type that kind names.
 */
public final class z0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The city list was reloaded: the main screen rebuilds its pages.
                ((ActivityWeatherMain) target).updateCities(CityManager.getCities());
                break;
            case 2: {
                // Located: the location screen hands on to the main screen and closes.
                ActivityLocationBase<?> activity = (ActivityLocationBase<?>) target;
                activity.actionStart(ActivityLocationBase.LOCATION_SUCCESS);
                activity.finish();
                break;
            }
            case 3:
                // The radar page is ready: its locate button shows.
                ((WebPageListener) target).fragment.binding.btnLocationMy.setVisibility(View.VISIBLE);
                break;
        }
    }
}
