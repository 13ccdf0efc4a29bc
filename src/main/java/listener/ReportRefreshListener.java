package listener;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

/**
 * Refresh button of the JMA report: loads the report page again.
 */
public final class ReportRefreshListener implements View.OnClickListener {
    public final _JmaReportWebView view;

    public ReportRefreshListener(_JmaReportWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.reloadOnNetworkChange();
    }
}
