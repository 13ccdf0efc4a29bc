/*
 * Builds four shared LayerController instances, each pairing a scene view class with a binder that
 * LayerController.show calls on the first view of that class in a layout. Three drive
 * _JmaMapWebView and differ only in the type they set before the location.
 */
package app.scene;

import app.layer.LayerController;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import model.LocationData;

/**
 * The layer controllers of the main list's JMA cards.
 */
public final class LayerRegistry {
    /** JMA weather forecast page. */
    public static final String JMA_REPORT_URL = "https://www.jma.go.jp/bosai/forecast/";

    /**
     * No setType call here, so the view keeps whatever type it already has.
     */
    public static final LayerController jmaMap = new LayerController("jmaMap", _JmaMapWebView.class,
            (view, city, index) -> ((_JmaMapWebView) view).setWeatherData(new LocationData(city)));

    public static final LayerController earthquake = new LayerController("earthquake", _JmaMapWebView.class,
            (view, city, index) -> {
                ((_JmaMapWebView) view).setType("loadEarthquakeData");
                ((_JmaMapWebView) view).setWeatherData(new LocationData(city));
            });

    /**
     * Shares its view class with jmaMap and earthquake, so each of them binds the first
     * _JmaMapWebView a layout holds.
     */
    public static final LayerController volcano = new LayerController("volcano", _JmaMapWebView.class,
            (view, city, index) -> {
                ((_JmaMapWebView) view).setType("loadVolcanoData");
                ((_JmaMapWebView) view).setWeatherData(new LocationData(city));
            });

    /**
     * City and index go unused: every city loads the same forecast page, and ReportModule.loadCity
     * binds it with index -1.
     */
    public static final LayerController jmaReport = new LayerController("jmaReport", _JmaReportWebView.class,
            (view, city, index) -> ((_JmaReportWebView) view).loadUrl(JMA_REPORT_URL));

    private LayerRegistry() {
    }
}
