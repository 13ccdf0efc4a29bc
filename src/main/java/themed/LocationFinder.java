package themed;

import android.content.res.Resources;

/**
 * A view whose colours come from theme attributes; it redraws when given a theme.
 */
public interface LocationFinder {
    void setTheme(Resources.Theme theme);
}
