/*
 * Wraps one inflated screen layout in an object whose fields point straight at its child views, so
 * callers don't repeat id searches. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order. It either builds the binding with every reference set, or throws
 * naming the first id it could not find. The title bar is kept as a nested
 * LayoutPagerTitleBaseBinding rather than a plain view. After construction every field is final
 * and the object holds no other state, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.chart.view.TrendCatalogView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_trend_base, each looked up once in bind: the title
 * bar and, in one scroll view, the feels-like, wind, precipitation, visibility and UV index charts.
 */
public final class ActivityWeatherTrendBaseBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout only after every child lookup has succeeded;
   * getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnInf;

  @NonNull
  public final TrendCatalogView feelLikeCatalog;

  @NonNull
  public final TrendLineChartView feelLikeChart;

  @NonNull
  public final View feelLikeContentBgView;

  /**
   * Each chart section has its own TrendHorizontalScrollView; these are separate references, and
   * bind does nothing to link their scrolling.
   */
  @NonNull
  public final TrendHorizontalScrollView feelLikeScroll;

  @NonNull
  public final TextView feelLikeTitle;

  @NonNull
  public final View feelLikeTitleBgView;

  @NonNull
  public final TrendCatalogView precipitationCatalog;

  @NonNull
  public final TrendLineChartView precipitationChart;

  @NonNull
  public final View precipitationContentBgView;

  /**
   * Only the precipitation, UV index and visibility sections have a LinearLayout parent field
   * here; the feels-like and wind sections have none in this binding.
   */
  @NonNull
  public final LinearLayout precipitationLayoutParent;

  @NonNull
  public final TrendHorizontalScrollView precipitationScroll;

  @NonNull
  public final TextView precipitationTitle;

  @NonNull
  public final View precipitationTitleBgView;

  /**
   * The outer NestedScrollView, a different view from the per-section horizontal scroll views.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat swRain;

  /**
   * Not a raw view: bind finds the title_view child and passes it to
   * LayoutPagerTitleBaseBinding.bind, so the title bar's own children are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final TrendCatalogView uvIndexCatalog;

  @NonNull
  public final TrendLineChartView uvIndexChart;

  @NonNull
  public final View uvIndexContentBgView;

  @NonNull
  public final AppCompatImageView uvIndexInfo;

  @NonNull
  public final LinearLayout uvIndexLayoutParent;

  @NonNull
  public final TrendHorizontalScrollView uvIndexScroll;

  @NonNull
  public final TextView uvIndexTitle;

  @NonNull
  public final View uvIndexTitleBgView;

  @NonNull
  public final TextView uvIndexValueNow;

  @NonNull
  public final View viewDividerLineFeelLike;

  @NonNull
  public final View viewDividerLinePrecipitation;

  @NonNull
  public final View viewDividerLineUvIndex;

  @NonNull
  public final View viewDividerLineVisibility;

  @NonNull
  public final View viewDividerLineWind;

  @NonNull
  public final TrendCatalogView visibilityCatalog;

  @NonNull
  public final TrendLineChartView visibilityChart;

  @NonNull
  public final View visibilityContentBgView;

  @NonNull
  public final LinearLayout visibilityLayoutParent;

  @NonNull
  public final TrendHorizontalScrollView visibilityScroll;

  @NonNull
  public final TextView visibilityTitle;

  @NonNull
  public final View visibilityTitleBgView;

  @NonNull
  public final View windContentBgView;

  @NonNull
  public final TrendCatalogView windSpeedCatalog;

  @NonNull
  public final TrendLineChartView windSpeedChart;

  @NonNull
  public final TrendHorizontalScrollView windSpeedScroll;

  @NonNull
  public final TextView windSpeedTitle;

  @NonNull
  public final View windTitleBgView;

  /**
   * Private, so bind is the only caller; it receives every reference already checked for null and
   * only stores them, doing no lookups or checks of its own.
   */
  private ActivityWeatherTrendBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnInf, @NonNull TrendCatalogView feelLikeCatalog, @NonNull TrendLineChartView feelLikeChart, @NonNull View feelLikeContentBgView, @NonNull TrendHorizontalScrollView feelLikeScroll, @NonNull TextView feelLikeTitle, @NonNull View feelLikeTitleBgView, @NonNull TrendCatalogView precipitationCatalog, @NonNull TrendLineChartView precipitationChart, @NonNull View precipitationContentBgView, @NonNull LinearLayout precipitationLayoutParent, @NonNull TrendHorizontalScrollView precipitationScroll, @NonNull TextView precipitationTitle, @NonNull View precipitationTitleBgView, @NonNull NestedScrollView scrollView, @NonNull SwitchCompat swRain, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TrendCatalogView uvIndexCatalog, @NonNull TrendLineChartView uvIndexChart, @NonNull View uvIndexContentBgView, @NonNull AppCompatImageView uvIndexInfo, @NonNull LinearLayout uvIndexLayoutParent, @NonNull TrendHorizontalScrollView uvIndexScroll, @NonNull TextView uvIndexTitle, @NonNull View uvIndexTitleBgView, @NonNull TextView uvIndexValueNow, @NonNull View viewDividerLineFeelLike, @NonNull View viewDividerLinePrecipitation, @NonNull View viewDividerLineUvIndex, @NonNull View viewDividerLineVisibility, @NonNull View viewDividerLineWind, @NonNull TrendCatalogView visibilityCatalog, @NonNull TrendLineChartView visibilityChart, @NonNull View visibilityContentBgView, @NonNull LinearLayout visibilityLayoutParent, @NonNull TrendHorizontalScrollView visibilityScroll, @NonNull TextView visibilityTitle, @NonNull View visibilityTitleBgView, @NonNull View windContentBgView, @NonNull TrendCatalogView windSpeedCatalog, @NonNull TrendLineChartView windSpeedChart, @NonNull TrendHorizontalScrollView windSpeedScroll, @NonNull TextView windSpeedTitle, @NonNull View windTitleBgView) {
    this.rootView = rootView;
    this.btnInf = btnInf;
    this.feelLikeCatalog = feelLikeCatalog;
    this.feelLikeChart = feelLikeChart;
    this.feelLikeContentBgView = feelLikeContentBgView;
    this.feelLikeScroll = feelLikeScroll;
    this.feelLikeTitle = feelLikeTitle;
    this.feelLikeTitleBgView = feelLikeTitleBgView;
    this.precipitationCatalog = precipitationCatalog;
    this.precipitationChart = precipitationChart;
    this.precipitationContentBgView = precipitationContentBgView;
    this.precipitationLayoutParent = precipitationLayoutParent;
    this.precipitationScroll = precipitationScroll;
    this.precipitationTitle = precipitationTitle;
    this.precipitationTitleBgView = precipitationTitleBgView;
    this.scrollView = scrollView;
    this.swRain = swRain;
    this.titleView = titleView;
    this.uvIndexCatalog = uvIndexCatalog;
    this.uvIndexChart = uvIndexChart;
    this.uvIndexContentBgView = uvIndexContentBgView;
    this.uvIndexInfo = uvIndexInfo;
    this.uvIndexLayoutParent = uvIndexLayoutParent;
    this.uvIndexScroll = uvIndexScroll;
    this.uvIndexTitle = uvIndexTitle;
    this.uvIndexTitleBgView = uvIndexTitleBgView;
    this.uvIndexValueNow = uvIndexValueNow;
    this.viewDividerLineFeelLike = viewDividerLineFeelLike;
    this.viewDividerLinePrecipitation = viewDividerLinePrecipitation;
    this.viewDividerLineUvIndex = viewDividerLineUvIndex;
    this.viewDividerLineVisibility = viewDividerLineVisibility;
    this.viewDividerLineWind = viewDividerLineWind;
    this.visibilityCatalog = visibilityCatalog;
    this.visibilityChart = visibilityChart;
    this.visibilityContentBgView = visibilityContentBgView;
    this.visibilityLayoutParent = visibilityLayoutParent;
    this.visibilityScroll = visibilityScroll;
    this.visibilityTitle = visibilityTitle;
    this.visibilityTitleBgView = visibilityTitleBgView;
    this.windContentBgView = windContentBgView;
    this.windSpeedCatalog = windSpeedCatalog;
    this.windSpeedChart = windSpeedChart;
    this.windSpeedScroll = windSpeedScroll;
    this.windSpeedTitle = windSpeedTitle;
    this.windTitleBgView = windTitleBgView;
  }

  /**
   * Returns the root stored by the constructor; every call gives the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any parent; the caller decides where to place the view.
   */
  @NonNull
  public static ActivityWeatherTrendBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it. attachToRoot is
   * always false here, so inflate returns the layout's own root rather than parent. Attaching,
   * when asked, is done afterwards by addView. With attachToParent true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityWeatherTrendBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather_trend_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child exists under rootView; otherwise throws
   * NullPointerException naming the missing id. A child found with the wrong class fails its cast
   * with ClassCastException instead. rootView must be a ConstraintLayout, but that is checked
   * last, at the final cast.
   */
  @NonNull
  public static ActivityWeatherTrendBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out of it, skipping the
    // return and landing on the throw below. Every break comes after id has been set, which lets
    // the compiler accept reading id after the block.
    missingId: {
      id = R.id.btn_inf;
      // Each step sets id, then looks up and casts, then checks for null. Steps run in
      // alphabetical order of the field names, not screen order, so with several views absent only
      // the first is reported. If both sw_rain and uv_index_chart were missing, the message would
      // name sw_rain, because it is checked earlier.
      AppCompatImageView btnInf = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnInf == null) {
        break missingId;
      }

      id = R.id.feel_like_catalog;
      TrendCatalogView feelLikeCatalog = (TrendCatalogView) LocationManager2.findChildViewById(rootView, id);
      if (feelLikeCatalog == null) {
        break missingId;
      }

      id = R.id.feel_like_chart;
      TrendLineChartView feelLikeChart = (TrendLineChartView) LocationManager2.findChildViewById(rootView, id);
      if (feelLikeChart == null) {
        break missingId;
      }

      id = R.id.feel_like_content_bg_view;
      // Background and divider views are kept as plain View, so no cast is made and a view of any
      // class with this id is accepted.
      View feelLikeContentBgView = LocationManager2.findChildViewById(rootView, id);
      if (feelLikeContentBgView == null) {
        break missingId;
      }

      id = R.id.feel_like_scroll;
      TrendHorizontalScrollView feelLikeScroll = (TrendHorizontalScrollView) LocationManager2.findChildViewById(rootView, id);
      if (feelLikeScroll == null) {
        break missingId;
      }

      id = R.id.feel_like_title;
      TextView feelLikeTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (feelLikeTitle == null) {
        break missingId;
      }

      id = R.id.feel_like_title_bg_view;
      View feelLikeTitleBgView = LocationManager2.findChildViewById(rootView, id);
      if (feelLikeTitleBgView == null) {
        break missingId;
      }

      id = R.id.precipitation_catalog;
      TrendCatalogView precipitationCatalog = (TrendCatalogView) LocationManager2.findChildViewById(rootView, id);
      if (precipitationCatalog == null) {
        break missingId;
      }

      id = R.id.precipitation_chart;
      TrendLineChartView precipitationChart = (TrendLineChartView) LocationManager2.findChildViewById(rootView, id);
      if (precipitationChart == null) {
        break missingId;
      }

      id = R.id.precipitation_content_bg_view;
      View precipitationContentBgView = LocationManager2.findChildViewById(rootView, id);
      if (precipitationContentBgView == null) {
        break missingId;
      }

      id = R.id.precipitation_layout_parent;
      LinearLayout precipitationLayoutParent = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (precipitationLayoutParent == null) {
        break missingId;
      }

      id = R.id.precipitation_scroll;
      TrendHorizontalScrollView precipitationScroll = (TrendHorizontalScrollView) LocationManager2.findChildViewById(rootView, id);
      if (precipitationScroll == null) {
        break missingId;
      }

      id = R.id.precipitation_title;
      TextView precipitationTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (precipitationTitle == null) {
        break missingId;
      }

      id = R.id.precipitation_title_bg_view;
      View precipitationTitleBgView = LocationManager2.findChildViewById(rootView, id);
      if (precipitationTitleBgView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) LocationManager2.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_rain;
      SwitchCompat swRain = (SwitchCompat) LocationManager2.findChildViewById(rootView, id);
      if (swRain == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Fetched as a plain View because only its presence is checked here; the title bar's inner
      // views are resolved by the nested bind call below.
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises about the title bar surfaces
      // ahead of a missing uv_index_catalog or any later id.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.uv_index_catalog;
      TrendCatalogView uvIndexCatalog = (TrendCatalogView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexCatalog == null) {
        break missingId;
      }

      id = R.id.uv_index_chart;
      TrendLineChartView uvIndexChart = (TrendLineChartView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexChart == null) {
        break missingId;
      }

      id = R.id.uv_index_content_bg_view;
      View uvIndexContentBgView = LocationManager2.findChildViewById(rootView, id);
      if (uvIndexContentBgView == null) {
        break missingId;
      }

      id = R.id.uv_index_info;
      AppCompatImageView uvIndexInfo = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexInfo == null) {
        break missingId;
      }

      id = R.id.uv_index_layout_parent;
      LinearLayout uvIndexLayoutParent = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexLayoutParent == null) {
        break missingId;
      }

      id = R.id.uv_index_scroll;
      TrendHorizontalScrollView uvIndexScroll = (TrendHorizontalScrollView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexScroll == null) {
        break missingId;
      }

      id = R.id.uv_index_title;
      TextView uvIndexTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexTitle == null) {
        break missingId;
      }

      id = R.id.uv_index_title_bg_view;
      View uvIndexTitleBgView = LocationManager2.findChildViewById(rootView, id);
      if (uvIndexTitleBgView == null) {
        break missingId;
      }

      id = R.id.uv_index_value_now;
      TextView uvIndexValueNow = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (uvIndexValueNow == null) {
        break missingId;
      }

      // The five divider lines sit together here, not beside their sections, because the order
      // follows the names.
      id = R.id.view_divider_line_feel_like;
      View viewDividerLineFeelLike = LocationManager2.findChildViewById(rootView, id);
      if (viewDividerLineFeelLike == null) {
        break missingId;
      }

      id = R.id.view_divider_line_precipitation;
      View viewDividerLinePrecipitation = LocationManager2.findChildViewById(rootView, id);
      if (viewDividerLinePrecipitation == null) {
        break missingId;
      }

      id = R.id.view_divider_line_uv_index;
      View viewDividerLineUvIndex = LocationManager2.findChildViewById(rootView, id);
      if (viewDividerLineUvIndex == null) {
        break missingId;
      }

      id = R.id.view_divider_line_visibility;
      View viewDividerLineVisibility = LocationManager2.findChildViewById(rootView, id);
      if (viewDividerLineVisibility == null) {
        break missingId;
      }

      id = R.id.view_divider_line_wind;
      View viewDividerLineWind = LocationManager2.findChildViewById(rootView, id);
      if (viewDividerLineWind == null) {
        break missingId;
      }

      id = R.id.visibility_catalog;
      TrendCatalogView visibilityCatalog = (TrendCatalogView) LocationManager2.findChildViewById(rootView, id);
      if (visibilityCatalog == null) {
        break missingId;
      }

      id = R.id.visibility_chart;
      TrendLineChartView visibilityChart = (TrendLineChartView) LocationManager2.findChildViewById(rootView, id);
      if (visibilityChart == null) {
        break missingId;
      }

      id = R.id.visibility_content_bg_view;
      View visibilityContentBgView = LocationManager2.findChildViewById(rootView, id);
      if (visibilityContentBgView == null) {
        break missingId;
      }

      id = R.id.visibility_layout_parent;
      LinearLayout visibilityLayoutParent = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (visibilityLayoutParent == null) {
        break missingId;
      }

      id = R.id.visibility_scroll;
      TrendHorizontalScrollView visibilityScroll = (TrendHorizontalScrollView) LocationManager2.findChildViewById(rootView, id);
      if (visibilityScroll == null) {
        break missingId;
      }

      id = R.id.visibility_title;
      TextView visibilityTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (visibilityTitle == null) {
        break missingId;
      }

      id = R.id.visibility_title_bg_view;
      View visibilityTitleBgView = LocationManager2.findChildViewById(rootView, id);
      if (visibilityTitleBgView == null) {
        break missingId;
      }

      id = R.id.wind_content_bg_view;
      View windContentBgView = LocationManager2.findChildViewById(rootView, id);
      if (windContentBgView == null) {
        break missingId;
      }

      id = R.id.wind_speed_catalog;
      TrendCatalogView windSpeedCatalog = (TrendCatalogView) LocationManager2.findChildViewById(rootView, id);
      if (windSpeedCatalog == null) {
        break missingId;
      }

      id = R.id.wind_speed_chart;
      TrendLineChartView windSpeedChart = (TrendLineChartView) LocationManager2.findChildViewById(rootView, id);
      if (windSpeedChart == null) {
        break missingId;
      }

      id = R.id.wind_speed_scroll;
      TrendHorizontalScrollView windSpeedScroll = (TrendHorizontalScrollView) LocationManager2.findChildViewById(rootView, id);
      if (windSpeedScroll == null) {
        break missingId;
      }

      id = R.id.wind_speed_title;
      TextView windSpeedTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (windSpeedTitle == null) {
        break missingId;
      }

      id = R.id.wind_title_bg_view;
      View windTitleBgView = LocationManager2.findChildViewById(rootView, id);
      if (windTitleBgView == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root cast to ConstraintLayout happens here,
      // after all child checks. A root of another class therefore fails with ClassCastException
      // only once all its children have been found. The nested title binding is passed in place of
      // the raw title view.
      return new ActivityWeatherTrendBaseBinding((ConstraintLayout) rootView, btnInf, feelLikeCatalog, feelLikeChart, feelLikeContentBgView, feelLikeScroll, feelLikeTitle, feelLikeTitleBgView, precipitationCatalog, precipitationChart, precipitationContentBgView, precipitationLayoutParent, precipitationScroll, precipitationTitle, precipitationTitleBgView, scrollView, swRain, binding_titleView, uvIndexCatalog, uvIndexChart, uvIndexContentBgView, uvIndexInfo, uvIndexLayoutParent, uvIndexScroll, uvIndexTitle, uvIndexTitleBgView, uvIndexValueNow, viewDividerLineFeelLike, viewDividerLinePrecipitation, viewDividerLineUvIndex, viewDividerLineVisibility, viewDividerLineWind, visibilityCatalog, visibilityChart, visibilityContentBgView, visibilityLayoutParent, visibilityScroll, visibilityTitle, visibilityTitleBgView, windContentBgView, windSpeedCatalog, windSpeedChart, windSpeedScroll, windSpeedTitle, windTitleBgView);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, of
    // the form package:id/sw_rain, so the message names the absent layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, not as a resource or state exception, so a
    // caller that wants to handle it must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
