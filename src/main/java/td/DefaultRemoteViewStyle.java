package td;

import android.graphics.Color;

/**
 * Colours and text sizes of the home-screen widgets: white text over a translucent dark
 * background.
 */
public class DefaultRemoteViewStyle {

    public int getBackgroundColor() {
        return Color.argb(0x66, 0, 0, 0);
    }

    public int getTextColor() {
        return Color.WHITE;
    }

    public int getSecondaryTextColor() {
        return Color.argb(0xCC, 0xFF, 0xFF, 0xFF);
    }

    /**
     * Size in sp of the temperature; other texts are a third of it.
     */
    public float getTemperatureTextSize() {
        return 42f;
    }
}
