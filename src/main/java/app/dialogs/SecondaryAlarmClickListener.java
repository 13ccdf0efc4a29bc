/*
 * Click handler for the secondary alarm dialog: it opens the station activity for the city in the
 * triple's first slot, marked as coming from a notification, then dismisses the dialog. Unlike the
 * primary handler it adds no click_for_alarm extra.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Triple;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import model.CityData;

public final class SecondaryAlarmClickListener implements View.OnClickListener {
    public final Context context;
    public final Triple sink;
    public final Dialog dialog;

    public SecondaryAlarmClickListener(Context context, Triple streamSink, Dialog dialog) {
        this.context = context;
        this.sink = streamSink;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.context;
        Triple sink = this.sink;
        Dialog dialog = this.dialog;
        // The activity class comes from the application's remoteCallback, which must be a
        // WeatherIntentFactory or the cast throws.
        Intent intent = new Intent(context, ((ApplicationWeatherBase.WeatherIntentFactory) ApplicationWeatherBase.getInstance().remoteCallback).owner.getIntentStationClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        // The first of sink must hold a CityData, or the cast throws.
        intent.putExtra("city_id", ((CityData) sink.getFirst()).id);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
