/*
 * Static slot holding the secondary AlertDialog; SecondaryDismissListener resets it to null.
 */
package app.dialogs;

import android.app.AlertDialog;

public final class SecondaryDialogHolder {
    public static AlertDialog dialog;
}
