package app.calendar;

import androidx.appcompat.app.s_2;

import app.calendar2.MoonInfoItem;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarState {
    public ArrayList entries = new ArrayList();
    public s_2 gate = new s_2(1);
    public int sessionCount;
    public int dayCount;
    public long startTime;
    public long endTime;

    public final void addEntry(String label, String value) {
        this.entries.add(new MoonInfoItem(label, value));
    }

    // Moves the given time to 00:01 of the same day.
    public final long dayStartMillis(long millis) {
        // Calendar.getInstance() uses the default time zone and locale. Seconds and milliseconds
        // are cleared, so 14:37:25.500 becomes 00:01:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
