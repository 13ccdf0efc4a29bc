/*
 * Builds the twelve month entries for the moon calendar's month picker and opens it anchored on
 * the month text view. Each entry pairs a label formatted by the calendar helper's monthFormat
 * with its zero-based month index, 0 to 11.
 */
package moonphase.handlers;

import android.view.View;
import android.widget.TextView;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.MoonCalendarController;

import app.calendar2.SelectTimeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public final class MonthPickerClickListener implements View.OnClickListener {
    public final MoonCalendarController activity;
    public final BaseCpMoonCalendarLayoutBinding binding;

    public MonthPickerClickListener(MoonCalendarController activity, BaseCpMoonCalendarLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        MoonCalendarController activity = this.activity;
        TextView tvDateMonth = this.binding.tvDateMonth;
        moontools.MoonCalendarHelper map = activity.calendarData;
        Objects.requireNonNull(map);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(System.currentTimeMillis());
        ArrayList<SelectTimeItem> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < 12; i2++) {
            // Day of month is 1; other fields keep the current time.
            instance2.set(Calendar.DAY_OF_MONTH, 1);
            // Setting the day to 1 first keeps every month valid: on the 31st, setting February
            // directly would let the lenient Calendar roll into March and mislabel the entry.
            instance2.set(Calendar.MONTH, i2);
            arrayList.add(new SelectTimeItem(map.monthFormat.format(Long.valueOf(instance2.getTimeInMillis())), i2));
        }
        activity.showMonthPicker(tvDateMonth, arrayList, true);
    }
}
