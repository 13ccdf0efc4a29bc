/*
 * Routes one click to one of six actions picked by the mode fixed at construction, acting on a
 * target that each case casts to its own type. Mode 0 toggles an air-quality tips table, modes 1
 * and 2 go back, mode 3 opens a wind-level dialog, mode 4 forwards the click to a fragment layout,
 * and every other mode opens the privacy screen.
 */
package app.weather.ui;

import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import java.lang.ref.WeakReference;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import app.weather.dialog.WindLevelDialog;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Chooses the switch case; a target of the wrong type for that case throws ClassCastException
     * on click.
     */
    public final int mode;
    public final Object target;

    public ActivityClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AqiMapHolder holder = (AqiMapHolder) target;
                // The XOR assignment flips tipsShown and yields the new value: false becomes true,
                // so the table shows and the button turns to 180 degrees over 300 ms.
                if (!(holder.tipsShown ^= true)) {
                    holder.tipsTable.setVisibility(View.GONE);
                    holder.expandBtn.animate().rotation(0.0F).setDuration(300L).start();
                } else {
                    holder.tipsTable.setVisibility(View.VISIBLE);
                    holder.expandBtn.animate().rotation(180.0F).setDuration(300L).start();
                }
                break;
            }
            case 1:
                ((ActivityWeatherDataSource) target).onBackPressed();
                break;
            case 2:
                ((ActivityTodayAstronomicalBase) target).onBackPressed();
                break;
            case 3: {
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) target;
                WindLevelDialog.show(new WeakReference<>(activity));
                break;
            }
            case 4:
                ((DatasourceHourlyDetailFragment) target).binding.wwoLayout.callOnClick();
                break;
            // Any mode outside 0 to 4, negative values included, lands here.
            default:
                PrivacyActivity.startActivity((AbstractLaunchActivity) target);
                break;
        }
    }
}
