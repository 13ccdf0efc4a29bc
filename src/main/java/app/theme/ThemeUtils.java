package app.theme;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import themed.LocationFinder;

/**
 * Hands a theme to every themed view of a view tree, so colours taken from theme attributes follow
 * the current theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void applyTheme(View view, Resources.Theme theme) {
        if (view instanceof LocationFinder) {
            ((LocationFinder) view).setTheme(theme);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTheme(group.getChildAt(i), theme);
            }
        }
    }
}
