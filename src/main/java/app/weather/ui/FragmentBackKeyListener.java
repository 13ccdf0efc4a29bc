/*
 * Handles the Back key for a cities fragment by popping its parent manager's back stack and
 * telling a parent fragment to show its cities view again.
 */
package app.weather.ui;

import android.view.KeyEvent;
import android.view.View;

public final class FragmentBackKeyListener implements View.OnKeyListener {
    public final AqiCitiesFragment fragment;

    public FragmentBackKeyListener(AqiCitiesFragment f) { fragment = f; }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down counts, so one press acts once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.getParentFragmentManager().popBackStack();
            if (fragment.getParentFragment() != null) {
                ((BaseAqiFragment) fragment.getParentFragment()).updateCitiesVisibility(true);
            }
            return true;
        }
        return false;
    }
}
