/*
 * Toggles the moon screen's function panel and keeps the list icon in step with it.
 */
package moonphase.handlers;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;

public final class FunctionToggleClickListener implements View.OnClickListener {
    public final MoonPhaseActivity activity;

    public FunctionToggleClickListener(MoonPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The icon shows "close" while the panel is open and "open" while it is hidden.
        if (this.activity.binding.divFunctionLayout.getVisibility() == View.GONE) {
            MoonPhaseActivity.updateAutoScrollIcon(this.activity);
            this.activity.binding.ivMoonFunList.setImageResource(R.drawable.ic_library_moon_function_close);
            this.activity.binding.divFunctionLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.binding.ivMoonFunList.setImageResource(R.drawable.ic_library_moon_function_open);
        this.activity.binding.divFunctionLayout.setVisibility(View.GONE);
    }
}
