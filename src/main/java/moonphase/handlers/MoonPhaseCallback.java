package moonphase.handlers;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

/**
 * MoonPhaseLayout callback that holds a MoonPhaseActivity reference,
 * a timestamp and a label.
 */
public final class MoonPhaseCallback implements MoonPhaseLayout.Callback {
    /**
     * Only the activity is fixed. The timestamp starts at 0 and the label at null until they are
     * assigned.
     */
    public final MoonPhaseActivity activity;
    public long timestamp;
    public String label;

    public MoonPhaseCallback(MoonPhaseActivity activity) {
        this.activity = activity;
        this.timestamp = 0L;
        this.label = null;
    }


    /** The shown time moved: the screen's moon data follow it. */
    @Override
    public final void onMoonTimeChanged(long time) {
        timestamp = time;
        activity.updateMoonInfo(time);
    }
}
