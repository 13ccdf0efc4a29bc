package app.weather.tasks;

import weather.ui.holder.EarthquakeCardHolder;

/**
 * kind selects the job and the type of target.
 */
public final class HolderCallback implements Runnable {
    public final Object target;
    public final int kind;

    public HolderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // The earthquake card binds once it is on screen; without data yet, the next
                // updateData binds it.
                EarthquakeCardHolder<?> holder = (EarthquakeCardHolder<?>) target;
                if (holder.skyData == null) {
                    holder.delayedBind = true;
                } else {
                    holder.delayedBind = false;
                    holder.bindCard();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("HolderCallback kind " + kind);
        }
    }
}
