package app.weather.ui2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

/**
 * A step posted to run later; kind says which, and target must be of the type that kind names.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // The search field takes the focus again and the keyboard opens for it.
                ActivityCitiesSearchBase<?> activity = (ActivityCitiesSearchBase<?>) target;
                ActivityCitiesSearchBaseBinding binding = (ActivityCitiesSearchBaseBinding) activity.viewBinding;
                binding.viewSearchTv.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(binding.viewSearchTv, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            default:
                throw new UnsupportedOperationException("DelayedRunnable kind " + kind);
        }
    }
}
