/*
 * Routes radio selection changes on the settings window. Each of the four known buttons triggers a
 * click on its matching background view, so a selection runs the same handler as tapping that
 * background. Any other id goes to applySelection.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class SettingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivitySettingWindowBase activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ActivitySettingWindowBase activity = this.activity;
        int requestCode = ActivitySettingWindowBase.REQUEST_CODE;
        // Example: checking setting_radio_button_2 runs the click listener of
        // settingRadioButton2Bg.
        if (checkedId == R.id.setting_radio_button_1){

            ((ActivitySettingWindowBinding) ((BaseActivity) activity).viewBinding).settingRadioButton1Bg.callOnClick();
        } else if (checkedId == R.id.setting_radio_button_2){

            ((ActivitySettingWindowBinding) ((BaseActivity) activity).viewBinding).settingRadioButton2Bg.callOnClick();
        } else if (checkedId == R.id.setting_radio_button_3){

            ((ActivitySettingWindowBinding) ((BaseActivity) activity).viewBinding).settingRadioButton3Bg.callOnClick();
        } else if (checkedId == R.id.setting_radio_button_4){

            ((ActivitySettingWindowBinding) ((BaseActivity) activity).viewBinding).settingRadioButton4Bg.callOnClick();
        } else {
            // Every other id goes here, including -1, which RadioGroup passes when the selection
            // is cleared.
            activity.applySelection(checkedId);
        }
    }
    

    public SettingRadioListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
        
    }
}
