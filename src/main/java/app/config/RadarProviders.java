package app.config;

import scene.RadarScene;
import scene.SceneViews;

/**
 * The radar maps of the radar screens: the MSN map, the GoWeather map for old WebViews (API 23 and
 * below), and the Windy map.
 */
public final class RadarProviders {
    public static final RadarScene radar = SceneViews.MSN_RADAR;
    public static final RadarScene legacyRadar = SceneViews.RADAR;
    public static final RadarScene windyRadar = SceneViews.WINDY;

    private RadarProviders() {
    }
}
