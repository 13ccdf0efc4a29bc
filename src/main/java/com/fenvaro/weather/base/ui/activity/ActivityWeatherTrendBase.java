/*
 * Draws five hourly trend charts (feels-like temperature, wind speed, precipitation, visibility
 * and UV index), each with its own scroll view, floating tooltip and min/max catalog. initViews
 * first runs the subclass hooks initTrendData and changeUi, and only then creates the date formats
 * and tooltips. The setup methods read those formats and tooltips, so they must run after that
 * point. Each chart is given a LineChartData and started with an animation whose end action is one
 * of the Runnable updaters. That updater places the tooltip on the first entry and fills the
 * catalog from the shared min and max fields, so the value arrays and min/max fields must be
 * filled before the animation ends.
 */
package com.fenvaro.weather.base.ui.activity;

import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;

import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.WeatherFormat;
import app.ui.listeners.TrendRainToggleListener;
import app.weather.dialog.UltravioletInfoDialog;
import app.weather.ui2.ActivityUpdateObserver;

import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.manager.i_2;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import format.FormatUtil;

import observers.LocaleObserver;

import text.StringUtils;

import app.chart.animation.ChartAnimation;

import chartdata.LineChartData;

import tooltip.ChartTooltip;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ActivityWeatherTrendBase<T extends ActivityWeatherTrendBaseBinding> extends BaseActivity<T> {
    /**
     * Axis labels with one entry per hour, where index 0 is the localized "now" in upper case.
     * Each setup method replaces the array, so it holds the labels of whichever chart was set up
     * last.
     */
    public String[] labels;
    /**
     * Only the first entry is read, by updateUvIndexNow, where it is shown after today's UV level.
     */
    public String[] uvLabels;
    /**
     * Created in initViews. feelLikeUpdater sizes and positions this tooltip by hand, while the
     * other charts' tooltips are positioned through prepare or prepareWithLabel.
     */
    public ChartTooltip feelLikeTooltip;
    public ChartTooltip windSpeedTooltip;
    public ChartTooltip precipTooltip;
    public ChartTooltip uvTooltip;
    public ChartTooltip visibilityTooltip;
    public List<DailyForecast> dailyForecasts;
    /**
     * Assigned in initViews. The output of timeFormat is compared with fixed strings to find
     * midnight, and midnightFormat then gives the label for that hour.
     */
    public SimpleDateFormat midnightFormat;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    /**
     * Both bounds start at the int extremes so that the first value replaces each of them.
     * setupFeelLikeChart resets them on every call and stores converted, unshifted temperatures in
     * them.
     */
    public double feelLikeMin = Integer.MAX_VALUE;
    public double feelLikeMax = Integer.MIN_VALUE;
    /**
     * Starts true and is cleared once any feels-like value is above 0. setupFeelLikeChart sets it
     * back to true at the start of each call.
     */
    public boolean noPositive = true;
    /**
     * Holds one converted temperature per hour. When the hours have mixed signs,
     * setupFeelLikeChart shifts every entry by subtracting feelLikeMin, so the stored values are
     * not the real temperatures.
     */
    public double[] feelLikeValues;

    /**
     * Amounts that are plotted while isAccuPrecipitation is true. chanceValues holds the
     * percentages used when it is false.
     */
    public float[] precipValues;
    public float[] chanceValues;
    public float[] visibilityValues;
    /**
     * One icon resource per hour. Only index 0 is read here, for the feels-like tooltip.
     */
    public int[] iconResIds;
    /**
     * Chooses between amount and chance in getChartRange, precipitationUpdater and
     * updatePrecipitationTitle. It starts true, which matches the amount title that initViews
     * sets.
     */
    public boolean isAccuPrecipitation = true;
    public float[] windSpeedValues;
    public double[] windDirections;
    public float[] uvValues;
    public LineChartData lineChartData;
    public String[] extraLabels;
    /**
     * These bounds start at the type extremes so that real data replaces them. The updaters print
     * them as they stand in the catalogs, so they must be filled before a chart's animation ends.
     */
    public int precipMin = Integer.MAX_VALUE;
    public int precipMax = Integer.MIN_VALUE;
    public int chanceMin = Integer.MAX_VALUE;
    public int chanceMax = Integer.MIN_VALUE;
    public float windSpeedMin = Float.MAX_VALUE;
    public float windSpeedMax = Float.MIN_VALUE;
    public int visibilityMin = Integer.MAX_VALUE;
    public int visibilityMax = Integer.MIN_VALUE;
    public int uvMin = Integer.MAX_VALUE;
    public int uvMax = Integer.MIN_VALUE;


    /**
     * Section indexes for the value that getTargetPosition returns.
     */
    public static final int POSITION_FEEL_LIKE = 0;
    public static final int POSITION_WIND = 1;
    public static final int POSITION_PRECIPITATION = 2;
    public static final int POSITION_VISIBILITY = 3;
    public static final int POSITION_UV_INDEX = 4;

    /**
     * Works out an integer axis range for the precipitation chart in the current mode. In amount
     * mode, precipMin 2 and precipMax 5 give 1..6. In chance mode, chanceMin 20 and chanceMax 30
     * give 19..31. That span of 12 is 15 or less and 19-5 is not negative, so the minimum drops to
     * 14.
     */
    public final int[] getChartRange() {
        int iChartMin;
        int iChartMax;
        if (isAccuPrecipitation) {
            // A minimum of 0 or less is clamped to 0 so the axis never starts below zero.
            // Otherwise one unit of padding is left under the lowest value.
            iChartMin = (precipMin <= 0) ? 0 : precipMin - 1;
            iChartMax = precipMax + 1;
        } else {
            iChartMin = (chanceMin <= 0) ? 0 : chanceMin - 1;
            iChartMax = chanceMax + 1;
            if (iChartMax - iChartMin <= 15 && iChartMin - 5 >= 0)
                iChartMin -= 5;
        }
        // A span of 2 or less is widened by one unit. For example, 0..0 becomes 0..1, which is a
        // span of 1, so it becomes 0..2.
        if (iChartMax - iChartMin <= 2) {
            iChartMax += 1;
        }

        if (iChartMin == iChartMax) {
            iChartMax += 1;
        }

        // Swaps the two bounds if the minimum ended up above the maximum, so the array always
        // returns the lower bound first.
        if (iChartMin >= iChartMax) {
            int temp = iChartMin;
            iChartMin = iChartMax;
            iChartMax = temp;
        }
        return new int[]{iChartMin, iChartMax};
    }

    /**
     * Runs as the end action of the feels-like chart animation that setupFeelLikeChart starts.
     */
    public final Runnable feelLikeUpdater = new Runnable() {
        @Override
        public void run() {
            double[] values = feelLikeValues;
            // With no hours the runnable returns before touching the chart, so the catalog stays
            // hidden as setupFeelLikeChart left it.
            if (values.length <= 0) return;

            // Undoes the shift that setupFeelLikeChart applies to mixed-sign data. For
            // temperatures -3 and 2, the stored values are 0 and 5, and 0 + (-3) gives back -3 for
            // the label.
            double startValue = values[0];

            if (feelLikeMin < 0 && !noPositive) {
                startValue += feelLikeMin;
            }

            int temperatureDividerLineColor = getResources().getColor(R.color.color_e5e5e5);

            // Entry areas are the on-screen rectangles of the plotted points, and the first one
            // anchors the tooltip.
            if (viewBinding.feelLikeChart.getEntryAreas().size() > 0) {
                ChartTooltip tooltip = feelLikeTooltip;

                Rect edgeRect = viewBinding.feelLikeChart.getEntryAreas().get(0);


                // The cast truncates toward zero, so -2.7 is shown as "-2°" and 18.9 as "18°".
                String formatValue = FormatUtil.concat(new StringBuilder(), (int) startValue, "°");
                int icon = iconResIds[0];

                // A size of -1 means the tooltip takes the point rectangle's size. initViews sets
                // fixed dp sizes, so those fixed sizes are used here.
                int width = (tooltip.tooltipWidth != -1) ? tooltip.tooltipWidth : edgeRect.width();
                int height = (tooltip.tooltipHeight != -1) ? tooltip.tooltipHeight : edgeRect.height();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

                // Code 7 puts the tooltip's right edge on the rect's left edge, 6 aligns the left
                // edges, 4 centres it, 8 aligns the right edges and 9 puts it just right of the
                // rect. Any other code leaves leftMargin unchanged.
                int hPos = tooltip.horizontalAlignment;
                if (hPos == 7) {
                    params.leftMargin = edgeRect.left - width + 0;
                }
                if (hPos == 6) {
                    params.leftMargin = edgeRect.left + 0;
                }
                if (hPos == 4) {
                    params.leftMargin = edgeRect.centerX() - width / 2;
                }
                if (hPos == 8) {
                    params.leftMargin = edgeRect.right - width + 0;
                }
                if (hPos == 9) {
                    params.leftMargin = edgeRect.right + 0;
                }

                // initViews sets code 1, which puts the tooltip's bottom edge on the rect's top,
                // so the tooltip floats above the first point.
                int vPos = tooltip.verticalAlignment;
                if (vPos == 1) {
                    params.topMargin = edgeRect.top - height + 0;
                } else if (vPos == 3) {
                    params.topMargin = edgeRect.top + 0;
                } else if (vPos == 4) {
                    params.topMargin = edgeRect.centerY() - height / 2;
                } else if (vPos == 5) {
                    params.topMargin = edgeRect.bottom - height + 0;
                } else if (vPos == 2) {
                    params.topMargin = edgeRect.bottom + 0;
                }
                tooltip.setLayoutParams(params);
                TextView textView = tooltip.valueView;
                if (textView != null) {
                    textView.setText(formatValue);
                }
                tooltip.iconView.setImageResource(icon);
            }

            // Dismissing every tooltip first leaves only this one on the chart.
            viewBinding.feelLikeChart.dismissAllTooltips();

            viewBinding.feelLikeChart.showTooltip(feelLikeTooltip);
            // The catalog text comes from the unshifted max and min (truncated), and the chart's
            // own Y bounds are passed alongside them.
            viewBinding.feelLikeCatalog.updateRange(FormatUtil.concat(new StringBuilder(), (int) feelLikeMax, "°")
                    , FormatUtil.concat(new StringBuilder(), (int) feelLikeMin, "°")
                    , viewBinding.feelLikeChart.getMaxY(), viewBinding.feelLikeChart.getMinY());

            viewBinding.feelLikeCatalog.setVisibility(View.VISIBLE);
        }
    };
    /**
     * End action for the wind chart. Wind speed is printed with one decimal using Locale.US, so
     * 3.46 becomes "3.5" with a dot whatever the device locale is. Any exception is printed and
     * swallowed, and the steps after the failing one are skipped.
     */
    public final Runnable windSpeedUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (viewBinding.windSpeedChart.getEntryAreas().size() > 0) {
                    windSpeedTooltip.prepareWithLabel(viewBinding.windSpeedChart.getEntryAreas().get(0)
                            //wind speed
                            , String.format(Locale.US, "%.1f", windSpeedValues[0])
                            //wind direction
                            , windDirections[0]);
                }
                viewBinding.windSpeedChart.showTooltip(windSpeedTooltip);
                //wind
                viewBinding.windSpeedCatalog.updateRange(String.valueOf(windSpeedMax)
                        , String.valueOf(windSpeedMin)
                        , viewBinding.windSpeedChart.getMaxY(), viewBinding.windSpeedChart.getMinY());
                viewBinding.windSpeedCatalog.setVisibility(View.VISIBLE);

                // btnInf is made visible only here, once the wind chart has finished animating.
                viewBinding.btnInf.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * End action for the precipitation chart. The first point's amount or chance is chosen by
     * isAccuPrecipitation, and exceptions are printed and swallowed in the same way as in the wind
     * updater.
     */
    public final Runnable precipitationUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (viewBinding.precipitationChart.getEntryAreas().size() > 0) {
                    //Precipitation
                    //update tooltip
                    if (isAccuPrecipitation) {
                        precipTooltip.prepare(viewBinding.precipitationChart.getEntryAreas().get(0)
                                , precipValues[0]);

                    } else {
                        precipTooltip.prepare(viewBinding.precipitationChart.getEntryAreas().get(0)
                                , chanceValues[0]);
                    }
                }
                //Precipitation
                viewBinding.precipitationChart.showTooltip(precipTooltip);
                if (isAccuPrecipitation) {
                    viewBinding.precipitationCatalog.updateRange(String.valueOf(precipMax), String.valueOf(precipMin)
                            , viewBinding.precipitationChart.getMaxY(), viewBinding.precipitationChart.getMinY());
                } else {
                    //update catalog
                    viewBinding.precipitationCatalog.updateRange(String.valueOf(chanceMax), String.valueOf(chanceMin)
                            , viewBinding.precipitationChart.getMaxY(), viewBinding.precipitationChart.getMinY());
                }
                viewBinding.precipitationCatalog.setVisibility(View.VISIBLE);
                // swRain is enabled again 500 ms after the chart settles, and this is the only
                // place in this class that enables it.
                viewBinding.swRain.postDelayed(() -> viewBinding.swRain.setEnabled(true), 500);
                // Brings the tooltip's scale back to 1 over 200 ms.
                precipTooltip.animate().scaleX(1).scaleY(1).setDuration(200).start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * End action for the visibility chart.
     */
    public final Runnable visibilityUpdater = new Runnable() {
        @Override
        public void run() {
            // The cast applies before the multiplication, so the tooltip shows a whole number: 9.7
            // becomes 9.0.
            if (viewBinding.visibilityChart.getEntryAreas().size() > 0) {
                //Visibility
                //update tooltip
                visibilityTooltip.prepare(viewBinding.visibilityChart.getEntryAreas().get(0)
                        , (int) visibilityValues[0] * 1.f);
            }
            //Visibility
            viewBinding.visibilityChart.showTooltip(visibilityTooltip);
            //update catalog
            viewBinding.visibilityCatalog.updateRange(String.valueOf(visibilityMax), String.valueOf(visibilityMin)
                    , viewBinding.visibilityChart.getMaxY(), viewBinding.visibilityChart.getMinY());
            viewBinding.visibilityCatalog.setVisibility(View.VISIBLE);
        }
    };
    /**
     * End action for the UV chart. The tooltip label is the truncated whole UV value, and the raw
     * float is passed as its value.
     */
    public final Runnable uvIndexUpdater = new Runnable() {
        @Override
        public void run() {
            if (viewBinding.uvIndexChart.getEntryAreas().size() > 0) {
                //update tooltip
                uvTooltip.prepareWithLabel(viewBinding.uvIndexChart.getEntryAreas().get(0)
                        , new StringBuilder("").append((int) uvValues[0]).toString(), uvValues[0]);
            }
            //Uv Index
            viewBinding.uvIndexChart.showTooltip(uvTooltip);
            //catalog
            viewBinding.uvIndexCatalog.updateRange(String.valueOf(uvMax), String.valueOf(uvMin)
                    , viewBinding.uvIndexChart.getMaxY(), viewBinding.uvIndexChart.getMinY());
            viewBinding.uvIndexCatalog.setVisibility(View.VISIBLE);
        }
    };

    public abstract int getTrendColor();

    /** One of the POSITION_* sections, which the screen scrolls to once the charts are built. */
    public abstract int getTargetPosition();

    /**
     * Called from initViews right after initTrendData and before any view setup.
     */
    public abstract void changeUi();

    /**
     * Card colour used for all five tooltips.
     */
    public abstract int getTooltipBackground();

    /**
     * Colours for the area fill under each line. Returning null or an empty array selects the
     * default pair in getGradientFill.
     */
    public abstract int[] getGradientColors();

    /**
     * Returns the subclass colours when there is at least one. Otherwise it returns a fixed
     * two-colour fallback.
     */
    public int[] getGradientFill() {
        int[] gradientColors = getGradientColors();

        if (gradientColors != null && gradientColors.length != 0) {
            return gradientColors;
        }
        return new int[]{Color.parseColor("#50B8C3D1"), Color.parseColor("#20B8C3D1")};
    }

    /**
     * Final, so subclasses can add work only through initTrendData and changeUi, which run before
     * the formats and tooltips are created.
     */
    @Override
    public final void initViews() {
        initTrendData();

        changeUi();

        // smoothFactor is a static field, so this value applies to every TrendLineChartView, not
        // only the charts on this screen.
        TrendLineChartView.smoothFactor = 0.2f;
        viewBinding.titleView.tvTitle.setText(getString(R.string.trend));
        midnightFormat = i_2.u();
        dateFormat = i_2.A();
        timeFormat = i_2.z();
        // On right-to-left layouts the back button is rotated so that it points the other way.
        if (isRtl)
            findViewById(R.id.btn_back).setRotation(180);
        //============ Temperature ==============
        viewBinding.feelLikeScroll.setLineChartView(viewBinding.feelLikeChart);
        viewBinding.feelLikeTitle.setOnClickListener(v -> {
            showTemperatureUnitDialog();
        });


        // The tooltip takes its layout and the ids of its value text and icon views.
        // feelLikeUpdater later writes into those value and icon views.
        feelLikeTooltip = new ChartTooltip(this, R.layout.layout_feel_like_tool_tip, R.id.value, com.airbnb.lottie.R.id.image);
        // Vertical code 1 places the tooltip above its point, as traced in feelLikeUpdater.
        feelLikeTooltip.verticalAlignment = 1;
        feelLikeTooltip.tooltipWidth = (int) DensityUtils.dpToPx(58);
        feelLikeTooltip.tooltipHeight = (int) DensityUtils.dpToPx(25);
        // The enter animation returns alpha and scale to 1 and the exit animation shrinks them to
        // 0, each over 200 ms. The same pair is repeated for every tooltip below.
        feelLikeTooltip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1.f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.f)
        ).setDuration(200);
        feelLikeTooltip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        ).setDuration(200);
        // The pivot sits 32.5 dp across and 25 dp down, which is the bottom edge of the 25 dp tall
        // tooltip, so the scale animations grow and shrink from there.
        feelLikeTooltip.setPivotX(DensityUtils.dpToPx(65) / 2);
        feelLikeTooltip.setPivotY(DensityUtils.dpToPx(25));
        feelLikeTooltip.setCardBackgroundColor(getTooltipBackground());


        //============ Wind Speed ==============

        //setup wind speed scrollview
        viewBinding.windSpeedScroll.setLineChartView(viewBinding.windSpeedChart);
        //setup wind speed title's click listener
        viewBinding.windSpeedTitle.setOnClickListener(v -> {
            showWindDirectionUtilDialog();
        });
        // Configured the same way as the feels-like tooltip, but the wind value is filled through
        // prepareWithLabel in windSpeedUpdater.
        windSpeedTooltip = new ChartTooltip(this, R.layout.layout_wind_speed_tool_tip, R.id.value, com.airbnb.lottie.R.id.image);
        windSpeedTooltip.verticalAlignment = 1;
        windSpeedTooltip.tooltipWidth = (int) DensityUtils.dpToPx(58);
        windSpeedTooltip.tooltipHeight = (int) DensityUtils.dpToPx(25);
        windSpeedTooltip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        ).setDuration(200);
        windSpeedTooltip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        ).setDuration(200);
        windSpeedTooltip.setPivotX(DensityUtils.dpToPx(65) / 2);
        windSpeedTooltip.setPivotY(DensityUtils.dpToPx(25));
        windSpeedTooltip.setCardBackgroundColor(getTooltipBackground());

        // Tapping the wind tooltip opens the wind speed unit dialog.
        windSpeedTooltip.setOnClickListener(v -> showWindSpeedUnitDialog());
        // The info button stays hidden until windSpeedUpdater shows it.
        viewBinding.btnInf.setOnClickListener(v -> showUltravioletInfo());

        //============ Precipitation ==============
        viewBinding.precipitationScroll.setLineChartView(viewBinding.precipitationChart);

        // Starts in amount mode, which matches the default of isAccuPrecipitation.
        // updatePrecipitationTitle rebuilds this text when the mode changes.
        String weatherPrecipitation = getString(R.string.Accu_Precipitation) + " ( " + WeatherFormat.getPrecipitationUnit() + " )";
        viewBinding.precipitationTitle.setText(weatherPrecipitation);

        viewBinding.precipitationTitle.setOnClickListener(v -> {
            showPrecipitationUnitDialog();
        });

        precipTooltip = new ChartTooltip(this, R.layout.layout_precipitation_tool_tip);
        precipTooltip.verticalAlignment = 1;
        precipTooltip.tooltipWidth = (int) DensityUtils.dpToPx(58);
        precipTooltip.tooltipHeight = (int) DensityUtils.dpToPx(25);
        precipTooltip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        ).setDuration(200);
        precipTooltip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        ).setDuration(200);
        precipTooltip.setPivotX(DensityUtils.dpToPx(65) / 2);
        precipTooltip.setPivotY(DensityUtils.dpToPx(25));
        precipTooltip.setCardBackgroundColor(getTooltipBackground());

        // The rain switch listener receives this activity.
        viewBinding.swRain.setOnCheckedChangeListener(new TrendRainToggleListener(this));

        //============ Visibility ==============
        viewBinding.visibilityScroll.setMinDataType(false);
        viewBinding.visibilityScroll.setLineChartView(viewBinding.visibilityChart);
        viewBinding.visibilityTitle.setOnClickListener(v -> {
            showVisibilityUnitDialog();
        });
        // Visibility reuses the UV tooltip layout.
        visibilityTooltip = new ChartTooltip(this, R.layout.layout_uv_index_tool_tip);
        visibilityTooltip.verticalAlignment = 1;
        visibilityTooltip.tooltipWidth = (int) DensityUtils.dpToPx(58);
        visibilityTooltip.tooltipHeight = (int) DensityUtils.dpToPx(25);
        visibilityTooltip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1.f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.f)
        ).setDuration(200);
        visibilityTooltip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        ).setDuration(200);
        visibilityTooltip.setPivotX(DensityUtils.dpToPx(65) / 2);
        visibilityTooltip.setPivotY(DensityUtils.dpToPx(25));
        visibilityTooltip.setCardBackgroundColor(getTooltipBackground());


        //============Uv Index====================
        viewBinding.uvIndexScroll.setLineChartView(viewBinding.uvIndexChart);

        viewBinding.uvIndexTitle.setText(getString(R.string.uv_index));
        viewBinding.uvIndexTitle.setOnClickListener(v -> {
        });
        uvTooltip = new ChartTooltip(this, R.layout.layout_uv_index_tool_tip);
        uvTooltip.verticalAlignment = 1;
        uvTooltip.tooltipWidth = (int) DensityUtils.dpToPx(58);
        uvTooltip.tooltipHeight = (int) DensityUtils.dpToPx(25);
        uvTooltip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1.f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.f)
        ).setDuration(200);
        uvTooltip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        ).setDuration(200);
        uvTooltip.setPivotX(DensityUtils.dpToPx(65) / 2);
        uvTooltip.setPivotY(DensityUtils.dpToPx(25));
        uvTooltip.setCardBackgroundColor(getTooltipBackground());

        // The UV info icon and the UV tooltip both open the same info dialog, while the
        // current-value text opens the unit dialog.
        viewBinding.uvIndexInfo.setOnClickListener(v -> {
            showUltravioletInfo();
        });
        uvTooltip.setOnClickListener(v -> {
            showUltravioletInfo();
        });
        viewBinding.uvIndexValueNow.setOnClickListener(v -> {
            showUVIndexUnitDialog();
        });

        // Registers for locale updates with this activity as the lifecycle owner.
        LocaleObserver.instance.observe(this, new ActivityUpdateObserver(this, 1));
    }

    /**
     * Shows a newly created UV info dialog through a fade transaction under the dialog's TAG.
     */
    public final void showUltravioletInfo() {
        UltravioletInfoDialog ultravioletInfoDialog = new UltravioletInfoDialog();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ultravioletInfoDialog.show(transaction, UltravioletInfoDialog.TAG);
    }

    /**
     * Subclass hook that runs first in initViews.
     */
    public abstract void initTrendData();

    /**
     * The first argument becomes the chart title. Values come from each hour's data point of type
     * 10 when it exists, and from the hour's temperature otherwise. Both are passed through
     * WeatherFormat.convertTemperature, and a value string that does not parse makes
     * Double.parseDouble throw.
     */
    public final void setupFeelLikeChart(String trendColor, List<HourlyWeather> hourlyWeathers) {
        // The catalog stays hidden until feelLikeUpdater runs at the end of the animation.
        viewBinding.feelLikeCatalog.setVisibility(View.GONE);
        viewBinding.feelLikeTitle.setText(trendColor);
        viewBinding.feelLikeChart.resetChart();
        DataPoint feelLikeData;
        feelLikeValues = new double[hourlyWeathers.size()];
        labels = new String[hourlyWeathers.size()];
        iconResIds = new int[hourlyWeathers.size()];
        // The bounds and flag are reset on every call so that a reload does not carry over
        // extremes from earlier data.
        feelLikeMin = Integer.MAX_VALUE;
        feelLikeMax = Integer.MIN_VALUE;
        noPositive = true;
        double value;
        for (int i = 0; i < hourlyWeathers.size(); i++) {
            HourlyWeather hourlyWeather = hourlyWeathers.get(i);

            if (i == 0) {
                labels[i] = getString(R.string.now).toUpperCase();
            } else {
                labels[i] = timeFormat.format(new Date(hourlyWeather.time));
                // Both the zero-padded and unpadded 24-hour midnight forms switch the label to
                // midnightFormat.
                if (labels[i].equals("00:00") || labels[i].equals("0:00")) {
                    labels[i] = midnightFormat.format(new Date(hourlyWeather.time));
                }
            }
            iconResIds[i] = hourlyWeather.iconRes;
            feelLikeData = hourlyWeather.getDataPoint(10);
            if (feelLikeData != null) {
                value = WeatherFormat.convertTemperature(Double.parseDouble(feelLikeData.value));
            } else {
                value = WeatherFormat.convertTemperature(hourlyWeather.temperature);
            }
            if (feelLikeMin > value) {
                feelLikeMin = value;
            }
            if (feelLikeMax < value) {
                feelLikeMax = value;
            }
            feelLikeValues[i] = value;
            // Any value above 0 clears the flag, so a list with no value above 0 keeps noPositive
            // true.
            if (value > 0) noPositive = false;
        }
        if (viewBinding.feelLikeChart.getData() != null) {
            viewBinding.feelLikeChart.getData().clear();
        }
        //create temperature LineChartData line
        if (feelLikeMin < 0 && !noPositive) {
            for (int i = 0; i < feelLikeValues.length; i++) {
                feelLikeValues[i] -= feelLikeMin;
            }
        }
        // The minimum and the flag are passed along with the values, so the chart data knows
        // whether the values were shifted.
        LineChartData lineData = new LineChartData(labels, feelLikeValues, feelLikeMin, iconResIds, noPositive);
        lineData.setLineColor(lineData.lineColor = getResources().getColor(R.color.color_line_def));
        lineData.applyLineStyle();
        lineData.setGradientFill(getGradientFill());
        lineData.setThickness(4.f);
        lineData.applyDotStyle();
        lineData.showLabels = true;
        lineData.showValues = true;
        viewBinding.feelLikeChart.addData(lineData);
        //把数据放入vp中显示
        int iChartMin = (int) ((feelLikeMin <= 0) ? feelLikeMin : feelLikeMin - 1);
        int iChartMax = (int) feelLikeMax;
        int temperatureDividerLineColor = getResources().getColor(R.color.color_e5e5e5);
        // Equal bounds are widened by one, and reversed bounds are swapped, so setAxisRange always
        // gets min below max.
        if (iChartMin == iChartMax) {
            iChartMax += 1;
        }

        if (iChartMin >= iChartMax) {
            int temp = iChartMin;
            iChartMin = iChartMax;
            iChartMax = temp;
        }
        viewBinding.feelLikeChart.drawReferenceLine = true;//是否绘制参考线

        viewBinding.feelLikeChart.temperatureDividerMode = 0;//绘制温度的分割线
        viewBinding.feelLikeChart.chartStyle.dividerLineColor = temperatureDividerLineColor;
        viewBinding.feelLikeChart.tooltip = feelLikeTooltip;
        viewBinding.feelLikeChart.setAxisRange(iChartMin, iChartMax);
        viewBinding.feelLikeChart.chartStyle.gridRows = 1;
        viewBinding.feelLikeChart.chartStyle.showHorizontalGrid = true;
        viewBinding.feelLikeChart.chartStyle.showVerticalGrid = false;
        viewBinding.feelLikeChart.drawAxisLabels = false;
        // 设置圆点风格
        viewBinding.feelLikeChart.chartStyle.dotColor = Color.parseColor("#00E5E5E5");
        viewBinding.feelLikeChart.chartStyle.dotRadius = 2f;
        ChartAnimation chartAnimation = new ChartAnimation();
        chartAnimation.interpolator = new BounceInterpolator();
        chartAnimation.startDelay = 0;
        // feelLikeUpdater positions the tooltip and shows the catalog once the bounce animation
        // ends.
        chartAnimation.endAction = feelLikeUpdater;
        viewBinding.feelLikeChart.showWithAnimation(chartAnimation);
        viewBinding.feelLikeChart.setSize(hourlyWeathers.size());
    }

    /**
     * In amount mode the title is the label followed by the current unit in brackets. In chance
     * mode the "{rain}" placeholder is removed from the label when present, the label is trimmed,
     * and " ( % )" is appended.
     */
    public final void updatePrecipitationTitle() {

        if (isAccuPrecipitation) {
            String weatherPrecipitation = getString(R.string.Accu_Precipitation) + " ( " + WeatherFormat.getPrecipitationUnit() + " )";
            viewBinding.precipitationTitle.setText(weatherPrecipitation);
        } else {
            String weatherPrecipitation = getString(R.string.rain_chance);
            if (weatherPrecipitation.contains("{rain}")) {
                weatherPrecipitation = weatherPrecipitation.replace("{rain}", "").trim();
            }
            weatherPrecipitation = StringUtils.join(weatherPrecipitation, " ( % )");
            viewBinding.precipitationTitle.setText(weatherPrecipitation);
        }
    }

    /**
     * Shows today's UV level only when both uvValues and uvLabels have a first entry, and hides
     * the text otherwise. A value of 5.8 is shown as "Lv 5" followed by the first label.
     */
    public final void updateUvIndexNow() {
        if (uvValues != null && uvValues.length > 0 && uvLabels != null && uvLabels.length > 0) {
            String s = getString(R.string.today) + ": Lv " + ((int) uvValues[0]) + "  " + uvLabels[0];
            viewBinding.uvIndexValueNow.setText(s);
            viewBinding.uvIndexValueNow.setVisibility(View.VISIBLE);
        } else {
            viewBinding.uvIndexValueNow.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setupFeelLikeChart for visibility, using each hour's data point of type 22. An hour
     * without that point plots 0.
     */
    public final void setupVisibilityChart(String trendTitleVisibility, List<HourlyWeather> hourlyWeathers) {

        viewBinding.visibilityCatalog.setVisibility(View.GONE);
        viewBinding.visibilityTitle.setText(trendTitleVisibility);
        viewBinding.visibilityChart.resetChart();
        DataPoint dataPoint;
        visibilityValues = new float[hourlyWeathers.size()];
        labels = new String[hourlyWeathers.size()];
        visibilityMin = Integer.MAX_VALUE;
        visibilityMax = Integer.MIN_VALUE;
        String time;
        for (int i = 0; i < hourlyWeathers.size(); i++) {
            HourlyWeather hourlyWeather = hourlyWeathers.get(i);

            if (i == 0) {
                labels[i] = getString(R.string.now).toUpperCase();
            } else {
                time = timeFormat.format(new Date(hourlyWeather.time));
                // The 24-hour form "00:00" and the 12-hour form "12 AM" both count as midnight
                // here.
                if ("00:00".equals(time) || "12 AM".equals(time)) {
                    labels[i] = midnightFormat.format(new Date(hourlyWeather.time));
                } else {
                    labels[i] = timeFormat.format(new Date(hourlyWeather.time));
                }
            }
            dataPoint = hourlyWeather.getDataPoint(22);
            float value = 0;
            if (dataPoint != null) {
                double distance = Double.parseDouble(dataPoint.value);
                if (AppPreferences.getVisibilityUnit() == 1) {
                    // kilometres to miles
                    distance *= 0.621371192237;
                }
                value = (float) distance;
            }
            // Each value is compared as a float but stored truncated. Values 9.7 and 3.2 give min
            // 3 and max 9.
            if (visibilityMin > value) {
                visibilityMin = (int) value;
            }
            if (visibilityMax < value) {
                visibilityMax = (int) value;
            }
            visibilityValues[i] = value;
        }
        if (viewBinding.visibilityChart.getData() != null) {
            viewBinding.visibilityChart.getData().clear();
        }
        //绘制visibility实线
        viewBinding.visibilityChart.setSize(72);
        LineChartData lineData = new LineChartData(labels, visibilityValues);
        lineData.setLineColor(lineData.lineColor = getResources().getColor(R.color.color_line_def));//设置实线或虚线的颜色
        lineData.applyLineStyle();
        lineData.setGradientFill(getGradientFill());
        lineData.setThickness(5.f);
        lineData.applyDotStyle();
        lineData.showLabels = true;
        lineData.showValues = true;
        viewBinding.visibilityChart.addData(lineData);
        //把数据放入vp中显示
        if (visibilityMin == visibilityMax) {
            visibilityMin = 0;
        }
        // A minimum of 0 stays at 0, and any other minimum gets one unit of padding below it.
        int iChartMin = (visibilityMin == 0) ? 0 : visibilityMin - 1;
        int iChartMax = visibilityMax;
        int temperatureDividerLineColor = getResources().getColor(R.color.color_e5e5e5);

        if (iChartMin == iChartMax) {
            iChartMax += 1;
        }

        if (iChartMin >= iChartMax) {
            int temp = iChartMin;
            iChartMin = iChartMax;
            iChartMax = temp;
        }
        viewBinding.visibilityChart.drawReferenceLine = true;//是否绘制参考线
        viewBinding.visibilityChart.temperatureDividerMode = 2;//绘制温度的分割线 没有温度 所以是不绘制
        viewBinding.visibilityChart.chartStyle.dividerLineColor = temperatureDividerLineColor;
        viewBinding.visibilityChart.tooltip = visibilityTooltip;
        viewBinding.visibilityChart.setAxisRange(iChartMin, iChartMax);
        viewBinding.visibilityChart.chartStyle.gridRows = 1;
        viewBinding.visibilityChart.chartStyle.showHorizontalGrid = true;
        viewBinding.visibilityChart.chartStyle.showVerticalGrid = false;
        viewBinding.visibilityChart.drawAxisLabels = false;
        // 设置圆点风格
        viewBinding.visibilityChart.chartStyle.dotColor = Color.parseColor("#00E5E5E5");
        viewBinding.visibilityChart.chartStyle.dotRadius = 2f;
        ChartAnimation chartAnimation = new ChartAnimation();
        chartAnimation.interpolator = new BounceInterpolator();
        chartAnimation.startDelay = 0;
        // visibilityUpdater places the tooltip and shows the catalog after the animation.
        chartAnimation.endAction = visibilityUpdater;
        viewBinding.visibilityChart.showWithAnimation(chartAnimation);
        viewBinding.visibilityChart.setSize(hourlyWeathers.size());
    }

    /**
     * Opened by tapping the wind tooltip. The dialogs below are opened by the wind title, the UV
     * current-value text, and the precipitation, feels-like and visibility titles.
     */
    protected abstract void showWindSpeedUnitDialog();

    protected abstract void showWindDirectionUtilDialog();

    protected abstract void showUVIndexUnitDialog();

    protected abstract void showPrecipitationUnitDialog();

    protected abstract void showTemperatureUnitDialog();

    protected abstract void showVisibilityUnitDialog();

    /**
     * Maps a UV level to a colour: 0–2, 3–5, 6–7 and 8–10 each get their own colour. Anything
     * else, including negatives and values above 10, falls through to the last colour.
     */
    public final int getUvLevelColor(int value) {
        if (value == 0 || value == 1 || value == 2)
            return getResources().getColor(R.color.uv_level_0);
        else if (value == 3 || value == 4 || value == 5)
            return getResources().getColor(R.color.uv_level_1);
        else if (value == 6 || value == 7)
            return getResources().getColor(R.color.uv_level_3);
        else if (value == 8 || value == 9 || value == 10) {
            return getResources().getColor(R.color.uv_level_4);
        }
        return getResources().getColor(R.color.uv_level_5);
    }

    @Override
    public final void initData() {
        // The back button simply finishes the activity.
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
