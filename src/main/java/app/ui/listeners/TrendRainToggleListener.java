package app.ui.listeners;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.CompoundButton;

import app.chart.animation.ChartAnimation;
import chartdata.LineChartData;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import java.util.List;

/**
 * The rain switch of the trend screen: checked shows the daily rain chance, unchecked the daily
 * accumulation. The switch stays disabled until the precipitation chart's animation has ended
 * (precipitationUpdater enables it again).
 */
public final class TrendRainToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityWeatherTrendBase activity;

    public TrendRainToggleListener(ActivityWeatherTrendBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.isAccuPrecipitation = !isChecked;
        activity.updatePrecipitationTitle();
        ActivityWeatherTrendBaseBinding binding = (ActivityWeatherTrendBaseBinding) activity.viewBinding;
        TrendLineChartView chart = binding.precipitationChart;
        float[] values = isChecked ? activity.chanceValues : activity.precipValues;
        List<LineChartData> shown = chart.getData();
        // Before the daily data has been charted there is nothing to redraw.
        if (values == null || shown == null || shown.isEmpty()) {
            return;
        }
        // The day labels of the series shown so far are kept for the other series.
        String[] labels = shown.get(0).labels;
        button.setEnabled(false);
        binding.precipitationScroll.smoothScrollTo(0, 0);
        binding.precipitationCatalog.setVisibility(View.GONE);
        chart.resetChart();
        if (chart.getData() != null) {
            chart.getData().clear();
        }
        LineChartData lineData = new LineChartData(labels, values);
        lineData.setLineColor(activity.getResources().getColor(cn.thonor.ctshttqyg.R.color.color_line_def));
        lineData.applyLineStyle();
        lineData.setGradientFill(activity.getGradientFill());
        lineData.setThickness(4.f);
        lineData.applyDotStyle();
        lineData.showLabels = true;
        lineData.showValues = true;
        chart.addData(lineData);
        int[] range = activity.getChartRange();
        chart.tooltip = activity.precipTooltip;
        chart.setAxisRange(range[0], range[1]);
        ChartAnimation chartAnimation = new ChartAnimation();
        chartAnimation.interpolator = new BounceInterpolator();
        chartAnimation.startDelay = 0;
        chartAnimation.endAction = activity.precipitationUpdater;
        chart.showWithAnimation(chartAnimation);
        chart.setSize(values.length);
    }
}
