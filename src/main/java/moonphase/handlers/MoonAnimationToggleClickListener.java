/*
 * Each click first performs a click on the function-list icon, then starts or stops the moon
 * layout's auto-scroll and refreshes the auto-scroll icon.
 */
package moonphase.handlers;

import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;

import mirovio.animation.MoonLayoutTicker;

import java.util.concurrent.Executors;

public final class MoonAnimationToggleClickListener implements View.OnClickListener {
    public final MoonPhaseActivity activity;

    public MoonAnimationToggleClickListener(MoonPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.binding.ivMoonFunList.performClick();
        if (this.activity.binding.divMoon.autoScrolling) {
            this.activity.binding.divMoon.stopAutoScroll();
        } else {
            // Set before the ticker is submitted, so the next click already sees scrolling as
            // running; each start builds a new cached thread pool.
            this.activity.binding.divMoon.autoScrolling = true;
            Executors.newCachedThreadPool().execute(new MoonLayoutTicker(this.activity.binding.divMoon));
        }
        MoonPhaseActivity.updateAutoScrollIcon(this.activity);
    }
}
