package app.weather.ui;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

/**
 * Dispatches on kind; holder must match the cast of its case. Kind 4: the locate button of the
 * city manage screen marks the screen as locating (so success is announced) and starts locating.
 */
public final class LocateClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public LocateClickListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4 -> { ActivityWeatherManageBase a = (ActivityWeatherManageBase) holder; a.locating = true; a.startLocation(true); }
            default -> { }
        }
    }
}
