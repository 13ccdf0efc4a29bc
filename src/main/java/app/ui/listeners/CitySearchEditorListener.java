/*
 * Turns the keyboard's search action in the city search field into a click on the search button,
 * so both start the same search.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

/**
 * The keyboard's search key in the city search field searches as the search button does.
 */
public final class CitySearchEditorListener implements TextView.OnEditorActionListener {
    public final ActivityCitiesSearchBase activity;

    public CitySearchEditorListener(ActivityCitiesSearchBase activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, leaving them to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        ((ActivityCitiesSearchBaseBinding) activity.viewBinding).btnSearch.performClick();
        // Returning true marks the action as handled.
        return true;
    }
}
