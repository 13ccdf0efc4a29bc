/*
 * A shared Runnable that acts only when a LoadingDialog is showing. It keeps outside touches from
 * cancelling the dialog, makes it cancelable, and sets backBlocked so that LoadingKeyListener asks
 * the callback on each back press.
 */
package app.weather.dialog;

import android.app.Dialog;

public final class LoadingRestoreRunnable implements Runnable {

    public static final LoadingRestoreRunnable instance = new LoadingRestoreRunnable();

    @Override
    public void run() {
        Dialog dialog = LoadingDialog.current;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            LoadingDialog.current.setCancelable(true);
            LoadingDialog.current.backBlocked = true;
        }
    }
}
