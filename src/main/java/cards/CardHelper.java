package cards;

import android.view.View;
import android.view.ViewGroup;

import cn.thonor.ctshttqyg.R;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import web.container.WebViewContainer;

/**
 * Puts a JMA card's scene view into the card's layout, once per layout: a JMA map page for the
 * earthquake, JMA map and volcano cards, the JMA report page for the report card.
 */
public enum CardHelper {
    EARTHQUAKE,
    JMA_MAP,
    VOLCANO,
    JMA_REPORT;

    public final void apply(ViewGroup layout) {
        attach(layout);
    }

    /**
     * The scene view in the layout, added first if the layout has none.
     */
    public final View attach(ViewGroup layout) {
        int id = this == JMA_REPORT ? R.id.base_jma_JmaReportWebView : R.id.base_jma_JmaMapWebView;
        View view = layout.findViewById(id);
        if (view != null) {
            return view;
        }
        view = this == JMA_REPORT ? new _JmaReportWebView(layout.getContext(), null)
                : new _JmaMapWebView(layout.getContext(), null);
        view.setId(id);
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((WebViewContainer) view).createWebView();
        return view;
    }
}
