/*
 * Click listener whose onClick does nothing. Its single shared INSTANCE can be attached to any
 * view.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * It holds no state, so one instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int requestCode = ActivitySettingWindowBase.REQUEST_CODE;
    }
}
