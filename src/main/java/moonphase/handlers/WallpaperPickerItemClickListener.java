/*
 * Opens a wallpaper picker when any item of the popup list is chosen; the item position and id are
 * ignored. It dismisses the popup, then tries three intents in turn, moving to the next only when
 * the system finds no activity for the previous one, and shows an ERROR toast if all three fail.
 */
package moonphase.handlers;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ListPopupWindow;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.wallpaper.base._BaseWallpaperService;
import com.tencent.shadow.core.runtime.ShadowActivity;

public final class WallpaperPickerItemClickListener implements AdapterView.OnItemClickListener {
    public final MoonPhaseActivity activity;
    public final ListPopupWindow dialog;

    public WallpaperPickerItemClickListener(MoonPhaseActivity activity, ListPopupWindow dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.dialog.dismiss();
        MoonPhaseActivity activity = this.activity;
        try {
            // First choice: the live-wallpaper change screen preset to this app's wallpaper
            // service, started for result with request code 10001.
            ComponentName componentName = new ComponentName(activity, (Class<?>) _BaseWallpaperService.class);
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
            ((ComponentActivity) activity).startActivityForResult(intent, 10001);
        } catch (ActivityNotFoundException e) {
            // Second choice: the generic live-wallpaper chooser, with the same request code.
            try {
                ((ComponentActivity) activity).startActivityForResult(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"), 10001);
            } catch (ActivityNotFoundException e2) {
                try {
                    // Last choice: a device-specific wallpaper action, started without a result.
                    Intent intent2 = new Intent();
                    intent2.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    ((ShadowActivity) activity).startActivity(intent2);
                } catch (ActivityNotFoundException e3) {
                    Toast.makeText(activity, "ERROR", 0).show();
                }
            }
        }
    }
}
