package provider;

import scene.RadarScene;
import scene.SceneViews;

/**
 * The radar map of the MSN radar screen.
 */
public final class RadarProvider {
    public static final RadarScene radarHelper = SceneViews.MSN_RADAR;

    private RadarProvider() {
    }
}
