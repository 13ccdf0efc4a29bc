package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.activity.AppUtils;
import app.common.AppPreferences;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

/**
 * The umbrella reminder's snow checkbox on the always-ready screen, stored under
 * setting_umbrella_with_snow. Checking it turns the umbrella reminder on; clearing it while the
 * other one is clear too turns the reminder off.
 */
public final class UmbrellaSnowToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityAlwaysReadyBase activity;

    public UmbrellaSnowToggleListener(ActivityAlwaysReadyBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppUtils.putBoolean(AppPreferences.app, "setting_umbrella_with_snow", isChecked);
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        if (isChecked) {
            if (!binding.umbrellaCheckBox.isChecked()) {
                activity.updateSliderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, true);
            }
        } else if (!binding.rainCheckBox.isChecked() && binding.umbrellaCheckBox.isChecked()) {
            activity.updateSliderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, false);
        }
    }
}
