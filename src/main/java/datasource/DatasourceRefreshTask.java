/*
 * Runnable that pushes one batch of hourly results and chart data into the fragment's wbAdapter,
 * together with the fragment's time and date formats. The formats are read when run executes, not
 * at construction, so changes made between the two are picked up.
 */
package datasource;

import app.chart.ChartData;

import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.base.ui.datasource.HourliesPreviewAdapter;

import java.util.ArrayList;

public final class DatasourceRefreshTask implements Runnable {
    public final ArrayList results;

    public final ChartData chartData;

    public final DatasourceHourlyDetailFragment fragment;

    public DatasourceRefreshTask(DatasourceHourlyDetailFragment fragment, ArrayList results, ChartData chartData) {
        this.fragment = fragment;
        this.results = results;
        this.chartData = chartData;
    }

    /**
     * wbAdapter must be a HourliesPreviewAdapter, otherwise this cast throws ClassCastException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((HourliesPreviewAdapter) this.fragment.wbAdapter).setData(this.fragment.timeFormat, this.fragment.dateFormat, this.results, this.chartData);
    }
}
