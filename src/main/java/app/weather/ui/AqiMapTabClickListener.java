/*
 * Runs one of several click actions, chosen by an integer kind, on a target object given at
 * construction. Kind 0 switches the air-quality map to marker style 0, kinds 1 and 2 go back from
 * the hourly and trend screens, and kinds 3 and 4 pass the click to the WB data-source card. Any
 * other kind clicks the Windy card's refresh button. The target is cast to the type its kind
 * expects only when clicked, so a mismatched pair throws ClassCastException at click time, not at
 * construction.
 */
package app.weather.ui;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import weather.ui.holder.WindyCardBase;

import java.util.HashSet;

/**
 * Click listener whose action depends on {@code kind}; {@code target} is the
 * object the action works on.
 */
public final class AqiMapTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AqiMapTabClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                // Acts only when the first marker button is not already selected, so tapping the
                // current style does not clear and reload the map.
                if (!holder.markerRadioButton1.isChecked()) {
                    holder.markerRadioButton1.setChecked(true);
                    holder.markerRadioButton2.setChecked(false);
                    androidx.activity.AppUtils.setAirMarkerStyle(0);
                    com.google.android.gms.maps.GoogleMap map = holder.googleMap;
                    if (map != null) {
                        // The drawn markers and the set of marker types are both emptied before
                        // fetching, so the new style is drawn from scratch over the same
                        // regionBounds.
                        map.clear();
                    }
                    HashSet<Integer> hashSet = holder.markerTypes;
                    if (hashSet != null) {
                        hashSet.clear();
                    }
                    holder.fetchMapData(holder.regionBounds);
                    holder.showSettingDialogDelayed();
                    return;
                }
                return;
            case 1:
                ((ActivityWeatherHourlyBase) this.target).onBackPressed();
                return;
            case 2:
                ((ActivityWeatherTrendBase) this.target).onBackPressed();
                return;
            case 3:
                ((ActivityDatasourceSwitchBaseBinding) ((ActivitySwitchDatasourceBase) this.target).viewBinding).wbCard.callOnClick();
                return;
            case 4:
                DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) this.target;
                // When the WB source has not failed, the click goes to its layout; otherwise the
                // card is handed to handleFailedState.
                if (!fragment.activity.isFailedWB) {
                    fragment.binding.wbLayout.callOnClick();
                    return;
                } else {
                    fragment.handleFailedState(fragment.binding.wbCard);
                    return;
                }
            default:
                // Any kind outside 0 to 4, negatives included, lands here; nothing happens if the
                // Windy layout has no refresh button.
                View clickById = ((BaseLayoutMainHolderWindyBinding) ((WindyCardBase) this.target).binding).windyLayout.findViewById(R.id.base_jma_web_btn_refresh);
                if (clickById != null) {
                    clickById.callOnClick();
                    return;
                }
                return;
        }
    }
}
