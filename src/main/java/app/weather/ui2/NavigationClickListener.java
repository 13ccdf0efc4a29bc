/*
 * One click listener class serves several screens. The constructor stores a target object and a
 * kind, and onClick casts the target to the type that kind expects and triggers one navigation or
 * refresh action on it. Kinds 0 to 6 each have their own branch, and every other kind dismisses an
 * UltravioletInfoDialog. A target of the wrong type for its kind therefore fails with a
 * ClassCastException at click time.
 */
package app.weather.ui2;

import android.view.View;
import android.widget.RadioButton;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;

import java.util.HashMap;
import java.util.Objects;

import app.weather.launch.ActivityLauncher;
import app.tree.CityManager;
import app.weather.dialog.UltravioletInfoDialog;
import app.weather.ui2.DelayedRunnable;
import app.home.holder.HeaderHolder;
import app.forecast.BaseRadarDialog;

/**
 * Click listener shared by several screens; {@code kind} selects the action
 * performed on {@code target}.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Kind 0 needs the main weather activity as target and opens the city management
            // screen from it.
            case 0 -> {
                ActivityWeatherMain activity = (ActivityWeatherMain) target;
                HashMap<Integer, Boolean> map = ActivityWeatherMain.showAlarmMap;
                Objects.requireNonNull(activity);
                ActivityLauncher.startActivityWithAds(activity, ActivityWeatherManage.class);
            }
            // Kind 1 launches from the context of the holder's item view.
            case 1 -> {
                HeaderHolder holder = (HeaderHolder) target;
                int viewType = HeaderHolder.VIEW_TYPE;
                Objects.requireNonNull(holder);
                // The AQI screen opens only when at least one city is saved.
                if (CityManager.getCityCount() > 0) {
                    ActivityLauncher.startActivityWithAds(holder.itemView.getContext(), ActivityWeatherAqi.class);
                }
            }
            // Kind 2 first removes focus from the search field, then posts a DelayedRunnable of
            // kind 2 on that same view to run after 300 ms.
            case 2 -> {
                ActivityCitiesSearchBase activity = (ActivityCitiesSearchBase) target;
                int addNewLocation = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).viewSearchTv.clearFocus();
                ((ActivityCitiesSearchBaseBinding) activity.viewBinding).viewSearchTv.postDelayed(new DelayedRunnable(activity, 2), 300L);
            }
            // Kind 3 checks child index 2 of the radio group and applies
            // R.id.setting_radio_button_3, so the two must refer to the same option.
            case 3 -> {
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) target;
                ((RadioButton) activity.settingRadioGroup.getChildAt(2)).setChecked(true);
                activity.applySelection(R.id.setting_radio_button_3);
            }
            case 4 -> {
                // Kind 4 acts like pressing back on the radar screen.
                ActivityWeatherRadarBase activity = (ActivityWeatherRadarBase) target;
                int defaultValue = ActivityWeatherRadarBase.DEFAULT_VALUE;
                activity.onBackPressed();
            }
            case 5 -> {
                // Kinds 5 and 6 reload radar content, on a dialog and on a card respectively.
                BaseRadarDialog dialog = (BaseRadarDialog) target;
                int defaultIndex = BaseRadarDialog.defaultIndex;
                dialog.loadRadarPage();
            }
            case 6 -> {
                weather.ui.holder.RadarCardBase card = (weather.ui.holder.RadarCardBase) target;
                int type = weather.ui.holder.RadarCardBase.TYPE;
                card.refreshCard();
            }
            // Any kind outside 0 to 6 ends up here, negative values included.
            default -> {
                androidx.fragment.app.DialogFragment dialog = (UltravioletInfoDialog) target;
                String tag = UltravioletInfoDialog.TAG;
                dialog.dismiss();
            }
        }
    }
}
