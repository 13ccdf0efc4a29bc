/*
 * A shared Runnable whose behaviour is picked by kind each time it runs.
 * WeatherMainPagerItem.refresh posts refreshAction to close the loading dialog 1.5 s after a
 * refresh that found nothing pending.
 */
package app.weather.pager;

import app.weather.dialog.LoadingDialog;

public final class PagerActionRunnable implements Runnable {
    /**
     * Shared instances. Kind 0 dismisses the current loading dialog; any other kind does
     * nothing.
     */
    public static final PagerActionRunnable refreshAction = new PagerActionRunnable(0);
    public static final PagerActionRunnable alarmAction = new PagerActionRunnable(1);
    /**
     * Fixed at construction; run() switches on it every time.
     */
    public final int kind;

    public PagerActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadingDialog.dismissCurrent();
                break;
            default:
                break;
        }

    }
}
