/*
 * Opens the picker anchored on the year text view with 79 entries, years 1970 through 2048. Each
 * entry has a null label and the year itself as value, and false is passed as the last argument
 * where the month picker passes true.
 */
package moonphase.handlers;

import android.view.View;
import android.widget.TextView;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.MoonCalendarController;

import app.calendar2.SelectTimeItem;

import java.util.ArrayList;
import java.util.Objects;

public final class YearPickerClickListener implements View.OnClickListener {
    public final MoonCalendarController activity;
    public final BaseCpMoonCalendarLayoutBinding binding;

    public YearPickerClickListener(MoonCalendarController activity, BaseCpMoonCalendarLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        MoonCalendarController activity = this.activity;
        TextView tvDateYear = this.binding.tvDateYear;
        // A null calendarData fails here with NullPointerException before any entry is built.
        Objects.requireNonNull(activity.calendarData);
        ArrayList<SelectTimeItem> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < 79; i2++) {
            arrayList.add(new SelectTimeItem(null, i2 + 1970));
        }
        activity.showMonthPicker(tvDateYear, arrayList, false);
    }
}
