/*
 * Steps a position through an interval whose length grows by one each time a triggered advance
 * finds the position at the interval's end. Without a trigger, advance moves one step and then
 * waits at that end. checkTrigger reports the middle step and, from position 0, starts the first
 * interval there. rewind moves a position that sits on a multiple of the interval, or one short of
 * one, back to interval - 2. shouldSample alternates on its own call counter.
 */
package sampling.strategy;

public class IntervalSampler implements SamplingStrategy {
    public int interval;
    public int position = 0;
    public int counter = 0;
    public int period = 2;
    public boolean paused = false;

    public IntervalSampler(int interval) {
        this.interval = interval;
    }

    @Override
    public final boolean shouldSample() {
        boolean returnSample = counter % period == 0;
        counter++;
        return returnSample;
    }

    @Override
    public final boolean advance(boolean trigger) {
        if (trigger) {
            if (interval == 0) {
                interval++;
                position = 1;
                return true;
            }

            // Example: interval 3, position 3 and a trigger give interval 4, position 1.
            if (position % interval == 0) {
                interval++;
                position = 1;
                return true;
            } else {
                position++;
            }
        } else if (!(interval == 0 || position % interval == 0)) {
            position++;
        }

        return false;
    }

    @Override
    public void rewind() {
        if (interval != 0 && (interval - (position % interval) < 2 || position % interval == 0)) {
            position = interval - 2;
        }
    }

    @Override
    public final boolean checkTrigger(boolean shouldTrigger) {
        if (!paused) {
            if (position == 0) {
                if (shouldTrigger) {
                    interval++;
                    position = midpoint();
                    return true;
                }
            } else if (position == midpoint()) {
                return true;
            }
        }
        return false;
    }

    // Middle step of the current interval, rounded up
    public final int midpoint() {
        if (interval % 2 == 1) {
            return (int) Math.ceil(interval / 2.0F);
        } else {
            // Even lengths give n/2 + 1, so 4 gives 3 and 6 gives 4; odd lengths give (n+1)/2, so
            // 5 gives 3.
            return (int) Math.ceil(((interval / 2) + ((interval / 2) + 1)) / 2.0F);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void pause() {
        paused = true;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onFinish() {
    }
}
