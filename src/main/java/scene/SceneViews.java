package scene;

/**
 * The radar maps the main screen's cards show.
 */
public final class SceneViews {
    public static final RadarScene RADAR = new RadarScene(RadarScene.KIND_GO_WEATHER);
    public static final RadarScene MSN_RADAR = new RadarScene(RadarScene.KIND_MSN);
    public static final RadarScene WINDY = new RadarScene(RadarScene.KIND_WINDY);
    /** The JMA pages of the volcano and report cards. */
    public static final cards.CardHelper VOLCANO = cards.CardHelper.VOLCANO;
    public static final cards.CardHelper JMA_REPORT = cards.CardHelper.JMA_REPORT;

    private SceneViews() {
    }
}
