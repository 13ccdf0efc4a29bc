package mirovio.animation;

import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

public final class MoonLayoutTicker implements Runnable {
    public final MoonPhaseLayout layout;

    public MoonLayoutTicker(MoonPhaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Re-posts the layout's tick runnable every 50 ms while autoScrolling is set
        while (this.layout.autoScrolling) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                // An interrupt only cuts this sleep short; the loop still runs until autoScrolling turns
                // false.
                e.printStackTrace();
            }
            MoonPhaseLayout phase = this.layout;
            // Removing before posting leaves at most one queued copy of the tick, so slow frames
            // do not stack.
            phase.handler.removeCallbacks(phase.tickRunnable);
            MoonPhaseLayout layout2 = this.layout;
            layout2.handler.post(layout2.tickRunnable);
        }
    }
}
