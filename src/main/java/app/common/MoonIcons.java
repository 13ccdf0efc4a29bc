package app.common;

import app.moon.IconResolver;

/**
 * Moon phase icons by phase number: 0 new moon, 2 first quarter, 4 full moon, 6 last quarter, odd
 * numbers the phases between; numbers wrap around every eight.
 */
public final class MoonIcons {
    public static final MoonIcons INSTANCE = new MoonIcons();

    private MoonIcons() {
    }

    public int iconResFor(int phase) {
        return IconResolver.ICONS[Math.floorMod(phase, IconResolver.ICONS.length)];
    }
}
