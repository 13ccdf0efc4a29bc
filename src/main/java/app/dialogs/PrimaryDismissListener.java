/*
 * Shared stateless dismiss listener that empties PrimaryDialogHolder when a dialog closes, so the
 * static field keeps no closed dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class PrimaryDismissListener implements DialogInterface.OnDismissListener {
    public static final PrimaryDismissListener INSTANCE = new PrimaryDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        PrimaryDialogHolder.dialog = null;
    }
}
