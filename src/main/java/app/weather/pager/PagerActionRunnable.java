package app.weather.pager;

import app.weather.dialog.LoadingDialog;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class PagerActionRunnable implements Runnable {
    /**
     * Shared instances. Kind 0 dismisses the current loading dialog; any other kind only reads a
     * static field.
     */
    public static final PagerActionRunnable refreshAction = new PagerActionRunnable(0);
    public static final PagerActionRunnable alarmAction = new PagerActionRunnable(1);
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
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
        }

    }
}
