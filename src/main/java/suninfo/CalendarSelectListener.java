package suninfo;

import android.app.DatePickerDialog;
import android.view.View;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

import java.util.Calendar;

import sunparams.SunCalcParams;

/**
 * Opens a date picker on the sun screen; the picked day, at the same time of day, becomes the
 * shown moment and the sun times are computed again.
 */
public final class CalendarSelectListener implements View.OnClickListener {
    public final SunInfoActivity activity;

    public CalendarSelectListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final SunCalcParams params = activity.sunParams;
        if (params == null) {
            return;
        }
        final Calendar calendar = Calendar.getInstance();
        if (params.timeZone != null) {
            calendar.setTimeZone(params.timeZone);
        }
        calendar.setTimeInMillis(params.time);
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            params.time = calendar.getTimeInMillis();
            activity.refreshSunInfo();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
