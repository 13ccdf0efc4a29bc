package app.ui.listeners;

import android.content.DialogInterface;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

/**
 * Dismissal of the "no cities" dialog of the city manage screen; the screen stays as it is.
 */
public final class ManageDismissListener implements DialogInterface.OnDismissListener {
    public final ActivityWeatherManageBase activity;

    public ManageDismissListener(ActivityWeatherManageBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
