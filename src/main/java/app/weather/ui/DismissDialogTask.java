/*
 * Runnable that dismisses the map holder's setting dialog when one is set; with none it does
 * nothing.
 */
package app.weather.ui;

import com.fenvaro.air.ui.AqiMapHolder;

public final class DismissDialogTask implements Runnable {
    public final AqiMapHolder holder;

    public DismissDialogTask(AqiMapHolder h) { holder = h; }

    @Override
    public void run() {
        if (holder.settingDialog != null) holder.settingDialog.dismiss();
    }
}
