/*
 * Binds a vertical layout built around a TableLayout. It holds six TableRows, nine MarqueeText
 * labels, an ImageView, a SunMiroVio view and a nested title section. bind first takes the root as
 * content, then looks up nineteen ids in a fixed order. The view found under title_view is wrapped
 * in its own LayoutMainHolderTitleBinding. The first id that is not found ends the search, and a
 * NullPointerException carries its resource name. Both inflate overloads create the layout and end
 * in bind, so a binding always has every field filled.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;
import com.fenvaro.weather.view.widget.view.SunMiroVio;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content is rootView itself, taken by the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TableLayout currentContentTable;

  @NonNull
  public final TableRow feelLikeView;

  @NonNull
  public final MarqueeText holderPrecipitationProbTitleTv;

  @NonNull
  public final ImageView moonPhaseIv;

  @NonNull
  public final TableRow moonPhaseView;

  @NonNull
  public final TableRow precipitationView;

  /**
   * This view is looked up under R.id.sun_moon_view. The id to search for in layouts is that name,
   * not one matching the field.
   */
  @NonNull
  public final SunMiroVio sunMiroVio;

  @NonNull
  public final MarqueeText titleUvLevel;

  /**
   * This field holds a nested binding built from the view found under title_view, not that view
   * itself.
   */
  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  @NonNull
  public final MarqueeText tvFeelLikeValue;

  @NonNull
  public final MarqueeText tvMoonPhase;

  @NonNull
  public final MarqueeText tvPrecipitationValue;

  @NonNull
  public final MarqueeText tvTempValue;

  @NonNull
  public final MarqueeText tvUvLevel;

  @NonNull
  public final MarqueeText tvVisibilityValue;

  @NonNull
  public final MarqueeText tvWindValue;

  @NonNull
  public final TableRow uvIndexView;

  @NonNull
  public final TableRow visibilityView;

  @NonNull
  public final TableRow windView;

  /**
   * Arguments are positional, and nine MarqueeText and six TableRow parameters share types. The
   * call in bind must keep this exact order. A swap between two labels compiles but stores the
   * wrong view in a field.
   */
  private LayoutMainHolderCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TableLayout currentContentTable,
      @NonNull TableRow feelLikeView, @NonNull MarqueeText holderPrecipitationProbTitleTv,
      @NonNull ImageView moonPhaseIv, @NonNull TableRow moonPhaseView,
      @NonNull TableRow precipitationView, @NonNull SunMiroVio sunMiroVio,
      @NonNull MarqueeText titleUvLevel, @NonNull LayoutMainHolderTitleBinding titleView,
      @NonNull MarqueeText tvFeelLikeValue, @NonNull MarqueeText tvMoonPhase,
      @NonNull MarqueeText tvPrecipitationValue, @NonNull MarqueeText tvTempValue,
      @NonNull MarqueeText tvUvLevel, @NonNull MarqueeText tvVisibilityValue,
      @NonNull MarqueeText tvWindValue, @NonNull TableRow uvIndexView,
      @NonNull TableRow visibilityView, @NonNull TableRow windView) {
    this.rootView = rootView;
    this.content = content;
    this.currentContentTable = currentContentTable;
    this.feelLikeView = feelLikeView;
    this.holderPrecipitationProbTitleTv = holderPrecipitationProbTitleTv;
    this.moonPhaseIv = moonPhaseIv;
    this.moonPhaseView = moonPhaseView;
    this.precipitationView = precipitationView;
    this.sunMiroVio = sunMiroVio;
    this.titleUvLevel = titleUvLevel;
    this.titleView = titleView;
    this.tvFeelLikeValue = tvFeelLikeValue;
    this.tvMoonPhase = tvMoonPhase;
    this.tvPrecipitationValue = tvPrecipitationValue;
    this.tvTempValue = tvTempValue;
    this.tvUvLevel = tvUvLevel;
    this.tvVisibilityValue = tvVisibilityValue;
    this.tvWindValue = tvWindValue;
    this.uvIndexView = uvIndexView;
    this.visibilityView = visibilityView;
    this.windView = windView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderCurrentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if every child view exists.
    LinearLayout content = (LinearLayout) rootView;

    // id tracks the current lookup, so a break leaves it naming the failed view. For example, if
    // tv_wind_value is missing, fifteen lookups succeed first and the block exits with id equal to
    // R.id.tv_wind_value.
    int id;
    missingId: {
      id = R.id.current_content_table;
      TableLayout currentContentTable = LocationManager2.findChildViewById(rootView, id);
      if (currentContentTable == null) {
        break missingId;
      }

      id = R.id.feel_like_view;
      TableRow feelLikeView = LocationManager2.findChildViewById(rootView, id);
      if (feelLikeView == null) {
        break missingId;
      }

      id = R.id.holder_precipitation_prob_title_tv;
      MarqueeText holderPrecipitationProbTitleTv = LocationManager2.findChildViewById(rootView, id);
      if (holderPrecipitationProbTitleTv == null) {
        break missingId;
      }

      id = R.id.moon_phase_iv;
      ImageView moonPhaseIv = LocationManager2.findChildViewById(rootView, id);
      if (moonPhaseIv == null) {
        break missingId;
      }

      id = R.id.moon_phase_view;
      TableRow moonPhaseView = LocationManager2.findChildViewById(rootView, id);
      if (moonPhaseView == null) {
        break missingId;
      }

      id = R.id.precipitation_view;
      TableRow precipitationView = LocationManager2.findChildViewById(rootView, id);
      if (precipitationView == null) {
        break missingId;
      }

      id = R.id.sun_moon_view;
      SunMiroVio sunMiroVio = LocationManager2.findChildViewById(rootView, id);
      if (sunMiroVio == null) {
        break missingId;
      }

      id = R.id.title_uv_level;
      MarqueeText titleUvLevel = LocationManager2.findChildViewById(rootView, id);
      if (titleUvLevel == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ten lookups. If one of those later lookups
      // fails, the title binding built here is dropped along with the rest.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      id = R.id.tv_feel_like_value;
      MarqueeText tvFeelLikeValue = LocationManager2.findChildViewById(rootView, id);
      if (tvFeelLikeValue == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      MarqueeText tvMoonPhase = LocationManager2.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_value;
      MarqueeText tvPrecipitationValue = LocationManager2.findChildViewById(rootView, id);
      if (tvPrecipitationValue == null) {
        break missingId;
      }

      id = R.id.tv_temp_value;
      MarqueeText tvTempValue = LocationManager2.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      id = R.id.tv_uv_level;
      MarqueeText tvUvLevel = LocationManager2.findChildViewById(rootView, id);
      if (tvUvLevel == null) {
        break missingId;
      }

      id = R.id.tv_visibility_value;
      MarqueeText tvVisibilityValue = LocationManager2.findChildViewById(rootView, id);
      if (tvVisibilityValue == null) {
        break missingId;
      }

      id = R.id.tv_wind_value;
      MarqueeText tvWindValue = LocationManager2.findChildViewById(rootView, id);
      if (tvWindValue == null) {
        break missingId;
      }

      id = R.id.uv_index_view;
      TableRow uvIndexView = LocationManager2.findChildViewById(rootView, id);
      if (uvIndexView == null) {
        break missingId;
      }

      id = R.id.visibility_view;
      TableRow visibilityView = LocationManager2.findChildViewById(rootView, id);
      if (visibilityView == null) {
        break missingId;
      }

      id = R.id.wind_view;
      TableRow windView = LocationManager2.findChildViewById(rootView, id);
      if (windView == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups returned non-null. The arguments
      // mirror the constructor's parameter order one for one.
      return new LayoutMainHolderCurrentBinding((LinearLayout) rootView, content,
          currentContentTable, feelLikeView, holderPrecipitationProbTitleTv, moonPhaseIv,
          moonPhaseView, precipitationView, sunMiroVio, titleUvLevel, binding_titleView,
          tvFeelLikeValue, tvMoonPhase, tvPrecipitationValue, tvTempValue, tvUvLevel,
          tvVisibilityValue, tvWindValue, uvIndexView, visibilityView, windView);
    }
    // getResourceName converts the failing numeric id into its resource name, so the exception
    // text identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainHolderCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent only supplies layout parameters.
    // It is added explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_holder_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
