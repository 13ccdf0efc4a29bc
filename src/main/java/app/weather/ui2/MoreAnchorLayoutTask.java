/*
 * Runnable that sizes the main screen's more anchor view by the font scale setting, then posts
 * AlarmPopupRunnable with the given city list on that view to run 100 ms later.
 */
package app.weather.ui2;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppPreferences;
import app.common.DensityUtils;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import java.util.List;

public final class MoreAnchorLayoutTask implements Runnable {
    public final ActivityWeatherMain activity;
    public final List cities;

    public MoreAnchorLayoutTask(ActivityWeatherMain activity, List cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void run() {
        // The scale is read once, so every comparison below uses the same value.
        float fontScale = AppPreferences.getFontScale();
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ActivityWeatherMainBinding) activity.viewBinding).moreAnchorView
                .getLayoutParams();
        // The anchor width follows the font scale setting.
        if (fontScale == 1.45F) {
            layoutParams.width = (int) DensityUtils.dpToPx(230.0F);
        } else if (fontScale == 1.3F) {
            layoutParams.width = (int) DensityUtils.dpToPx(220.0F);
        } else if (fontScale == 0.85F) {
            layoutParams.width = (int) DensityUtils.dpToPx(180.0F);
        } else {
            layoutParams.width = (int) DensityUtils.dpToPx(200.0F);
        }
        ((ActivityWeatherMainBinding) activity.viewBinding).moreAnchorView.setLayoutParams(layoutParams);
        ((ActivityWeatherMainBinding) activity.viewBinding).moreAnchorView.postDelayed(new AlarmPopupRunnable(activity, cities), 100L);
    }
}
