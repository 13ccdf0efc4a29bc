/*
 * Runs a second set of kind-keyed click actions on a target object. Kind 0 switches the
 * air-quality map to marker style 1, kind 1 shows the Mars daily list, kinds 2 and 3 pass the
 * click to the OW data-source card, and kind 4 closes the precipitation dialog. Other kinds only
 * check the target. As with the style-0 listener, the target is cast only inside onClick.
 */
package app.weather.ui;

import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import app.forecast.PrecipitationDialog;
import weather.ui.holder.WindyCardBase;

import java.util.HashSet;
import java.util.Objects;

/**
 * Click listener whose action depends on {@code kind}; {@code target} is the
 * object the action works on.
 */
public final class AqiMapTabSecondClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AqiMapTabSecondClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                // Mirrors the style-0 handling: it acts only if the second button is unchecked,
                // then clears markers and marker types and refetches for the current regionBounds
                // before showing the setting dialog.
                if (!holder.markerRadioButton2.isChecked()) {
                    holder.markerRadioButton1.setChecked(false);
                    holder.markerRadioButton2.setChecked(true);
                    androidx.activity.AppUtils.setAirMarkerStyle(1);
                    com.google.android.gms.maps.GoogleMap map = holder.googleMap;
                    if (map != null) {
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
                int i = ActivityMarsNow.DEFAULT_ID;
                ((ActivityMarsNowBinding) ((ActivityMarsNow) this.target).viewBinding).rvMarsDaily.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((ActivityDatasourceSwitchBaseBinding) ((ActivitySwitchDatasourceBase) this.target).viewBinding).owCard.callOnClick();
                return;
            case 3:
                DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) this.target;
                // A failed OW source routes the card to handleFailedState; otherwise the click is
                // passed to the OW layout.
                if (!fragment.activity.isFailedOW) {
                    fragment.binding.owLayout.callOnClick();
                    return;
                } else {
                    fragment.handleFailedState(fragment.binding.owCard);
                    return;
                }
            case 4:
                PrecipitationDialog precipitationDialog = (PrecipitationDialog) this.target;
                String tag = PrecipitationDialog.TAG;
                precipitationDialog.dismiss();
                return;
            default:
                // Only checks that target is not null, throwing NullPointerException if it is; no
                // other action is taken.
                Objects.requireNonNull((WindyCardBase) this.target);
                return;
        }
    }
}
