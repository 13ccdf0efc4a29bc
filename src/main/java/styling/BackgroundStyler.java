package styling;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import app.weather.launch.WeatherIconUtils;

/**
 * Gives a screen the background of the weather shown on it, optionally under a translucent colour
 * so text stays readable.
 */
public final class BackgroundStyler {

    /**
     * The weather picture of the condition code as the view's background.
     */
    public void applyBackground(View view, int weatherCode) {
        view.setBackgroundResource(WeatherIconUtils.getBackgroundDrawable(weatherCode));
    }

    /**
     * The same for a code held as text; text that is not a number leaves the background as it is.
     */
    public void applyBackground(View view, String weatherCode) {
        try {
            applyBackground(view, Integer.parseInt(weatherCode.trim()));
        } catch (RuntimeException e) {
            // No weather code: the screen keeps its own background.
        }
    }

    /**
     * Lays the colour over the view's current background; a view without one gets the colour.
     */
    public void applyColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
        } else {
            view.setBackground(new LayerDrawable(new Drawable[]{background, new ColorDrawable(color)}));
        }
    }

    public void setOverlayColor(View view, int color) {
        applyColor(view, color);
    }
}
