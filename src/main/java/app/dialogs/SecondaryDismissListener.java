/*
 * Shared stateless dismiss listener that empties SecondaryDialogHolder when a dialog closes, so
 * the static field keeps no closed dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class SecondaryDismissListener implements DialogInterface.OnDismissListener {
    public static final SecondaryDismissListener INSTANCE = new SecondaryDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        SecondaryDialogHolder.dialog = null;
    }
}
