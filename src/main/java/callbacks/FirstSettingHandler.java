package callbacks;

import app.weather.dialog.FirstSettingDialog;

/**
 * Host of the first-run settings dialog: the screen (the main screen) that the dialog updates
 * when it closes.
 */
public class FirstSettingHandler implements FirstSettingDialog.FirstSettingCallback {
    public final Object activity;

    public FirstSettingHandler(Object activity) {
        this.activity = activity;
    }
}
