/*
 * Click handler for the primary alarm dialog: it opens the station activity for the wrapped city,
 * marked as coming from a notification and from an alarm click, then dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.apod.TaskWrapper;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import model.CityData;

public final class PrimaryAlarmClickListener implements View.OnClickListener {
    public final Context context;
    public final TaskWrapper wrapper;
    public final Dialog dialog;

    public PrimaryAlarmClickListener(Context context, TaskWrapper taskWrapper, Dialog dialog) {
        this.context = context;
        this.wrapper = taskWrapper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.context;
        TaskWrapper wrapper = this.wrapper;
        Dialog dialog = this.dialog;
        // The activity class comes from the application's remoteCallback, which must be a
        // WeatherIntentFactory or the cast throws; NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(context, ((ApplicationWeatherBase.WeatherIntentFactory) ApplicationWeatherBase.getInstance().remoteCallback).owner.getIntentStationClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        // wrapper.first must hold a CityData, whose id selects the city to show.
        intent.putExtra("city_id", ((CityData) wrapper.first).id);
        intent.putExtra("click_for_alarm", true);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
