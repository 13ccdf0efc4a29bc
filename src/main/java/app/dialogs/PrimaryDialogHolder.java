/*
 * Static slot holding the primary AlertDialog; PrimaryDismissListener resets it to null.
 */
package app.dialogs;

import android.app.AlertDialog;

public final class PrimaryDialogHolder {
    public static AlertDialog dialog;
}
