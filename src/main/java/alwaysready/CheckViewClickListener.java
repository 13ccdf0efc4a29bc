package alwaysready;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

/**
 * Click listener chosen by kind. Kind 0: the rain row of the always-ready screen flips its
 * checkbox, the same as tapping the box itself; target must be that screen.
 */
public final class CheckViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CheckViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityAlwaysReadyBase activity = (ActivityAlwaysReadyBase) target;
                ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
                binding.rainCheckBox.setChecked(!binding.rainCheckBox.isChecked());
                break;
            }
            default:
                break;
        }
    }
}
