/*
 * Decides whether LoadingDialog swallows the back key. On a back key-down, with a callback set and
 * backBlocked true, it stores the result of the callback target's handleBack in backBlocked. It
 * then consumes the event only when backBlocked is false.
 */
package app.weather.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import callbacks.LoadingBackHandler;
import city.CityStore;

public final class LoadingKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consumed;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LoadingDialog.LoadingCallback callback = owner.callback;
            if (callback != null && owner.backBlocked) {
                // callback must be a LoadingBackHandler whose target is a CityStore.BackHandler.
                // If handleBack returns false, backBlocked becomes false and back is consumed. If
                // it returns true, back is passed on to the dialog's default handling.
                owner.backBlocked = ((CityStore.BackHandler) ((LoadingBackHandler) callback).target).handleBack();
            }
            consumed = !owner.backBlocked;
        } else {
            // Key-up events and all other keys are never consumed here.
            consumed = false;
        }
        return consumed;
    }

    public final LoadingDialog owner;

    public LoadingKeyListener(LoadingDialog ownerDialog) {
        this.owner = ownerDialog;
    }
}
