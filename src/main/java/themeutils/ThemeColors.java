package themeutils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Colours resolved from theme attributes.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * Gives the paint the colour of the theme attribute; an attribute the theme lacks leaves the
     * paint unchanged.
     */
    public static void apply(Paint paint, Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                paint.setColor(value.data);
            } else if (value.resourceId != 0) {
                paint.setColor(theme.getResources().getColor(value.resourceId, theme));
            }
        }
    }
}
