package app.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scene.LayerRegistry;

import com.fenvaro.jpweatherinfo.japan.report.CpJpWeatherReportPage;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

/**
 * Loads the JMA weather report of a city into a report screen's layout: the report web view sits
 * in the web panel of the report page the layout holds (or in the layout itself when it holds no
 * page), and is driven by LayerRegistry.jmaReport.
 */
public final class ReportModule {

    /**
     * Shows the city's report in the layout, adding the report web view on first use.
     */
    public void loadCity(ViewGroup container, int cityId) {
        ViewGroup layout = webLayout(container);
        if (LayerRegistry.jmaReport.findScene(layout) == null) {
            _JmaReportWebView report = new _JmaReportWebView(layout.getContext(), null);
            layout.addView(report, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            report.createWebView();
        }
        LayerRegistry.jmaReport.updateCityId(layout, cityId);
        LayerRegistry.jmaReport.bind(layout, -1);
    }

    /**
     * Gives every text of the report layout the colour.
     */
    public void setTextColor(ViewGroup container, int color) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                setTextColor((ViewGroup) child, color);
            }
        }
    }

    /**
     * The report page's web panel inside the container, or the container when it holds no page.
     */
    public static ViewGroup webLayout(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof CpJpWeatherReportPage) {
                return ((CpJpWeatherReportPage) child).binding.divWeblayoutRoot;
            }
        }
        return container;
    }
}
