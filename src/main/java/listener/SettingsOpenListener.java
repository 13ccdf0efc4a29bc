package listener;

import android.view.View;

/**
 * Taps on the open layer list's background: taken, so they do not reach the map below.
 */
public final class SettingsOpenListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
