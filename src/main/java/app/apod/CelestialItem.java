/*
 * Mutable list-item model with a display text, an integer value, a selection flag, an icon
 * resource and a position index; each constructor fills a different subset.
 */
package app.apod;

import cn.thonor.ctshttqyg.R;

public final class CelestialItem {
    public int value;
    public String text;
    public boolean selected;
    /**
     * These defaults hold unless a constructor overrides them: only the first constructor changes
     * the icon and sets index, so the others keep index -1.
     */
    public int iconRes = R.drawable.ic_mars;
    public int index = -1;

    public CelestialItem(String text, int value, int index) {
        this.text = text;
        this.iconRes = R.drawable.ic_moon_crescent_moon;
        this.value = value;
        this.index = index;
    }

    public CelestialItem(String text, boolean selected, int value) {
        this.text = text;
        this.selected = selected;
        this.value = value;
    }

    public CelestialItem(int iconRes, String text, int value) {
        this.text = text;
        this.iconRes = iconRes;
        this.value = value;
    }
}
