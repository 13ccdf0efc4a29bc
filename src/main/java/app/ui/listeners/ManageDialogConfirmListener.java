package app.ui.listeners;

import android.content.DialogInterface;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

/**
 * OK of the "no cities" dialog of the city manage screen: with no city there is nothing to show,
 * so the app is left.
 */
public final class ManageDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityWeatherManageBase activity;

    public ManageDialogConfirmListener(ActivityWeatherManageBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
