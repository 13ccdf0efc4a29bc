package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.activity.AppUtils;
import app.common.AppPreferences;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

/**
 * The umbrella reminder's checkbox on the always-ready screen: stores the choice under
 * setting_bring_umbrella and turns the reminder's slider on or off with it.
 */
public final class UmbrellaToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityAlwaysReadyBase activity;

    public UmbrellaToggleListener(ActivityAlwaysReadyBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppUtils.putBoolean(AppPreferences.app, "setting_bring_umbrella", isChecked);
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        activity.updateSliderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, isChecked);
    }
}
