package moontools;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import moon.MoonDataBuilder;
import moon.MoonDay;

/**
 * Day lists of the moon calendar (the six weeks shown for the month of a time) and the month
 * names of its picker.
 */
public final class MoonCalendarHelper {
    /** Full month name, for the month picker. */
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
    private final MoonDataBuilder builder = new MoonDataBuilder();

    public List<MoonDay> buildMonthDays(long time) {
        return builder.buildDays(time);
    }
}
