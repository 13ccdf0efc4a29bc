package app.ui.listeners;

import android.content.DialogInterface;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

/**
 * Cancel of the "no cities" dialog of the city manage screen: closes the dialog and stays on the
 * screen.
 */
public final class ManageDialogCancelListener implements DialogInterface.OnClickListener {
    public final ActivityWeatherManageBase activity;

    public ManageDialogCancelListener(ActivityWeatherManageBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
