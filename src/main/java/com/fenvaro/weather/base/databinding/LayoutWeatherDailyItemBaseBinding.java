/*
 * Binds one daily item layout: inflate builds it and bind collects nine children by id, in the
 * order week day, date, day animation, day precipitation container and text, curve chart, night
 * animation, night precipitation container and text. The LinearLayout root is exposed both as
 * getRoot() and as itemView. bind returns only when all nine are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so none of the binding's fields is ever null.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;

import app.chart.CurveChartView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_weather_daily_item_base, each looked up once in bind.
 */
public final class LayoutWeatherDailyItemBaseBinding implements ViewBinding {
  /**
   * The same view as itemView; both fields come from casting the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final AppCompatTextView tvWeekDay;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final LottieAnimationView ivDay;

  @NonNull
  public final LinearLayout precipitationDayProbView;

  @NonNull
  public final AppCompatTextView precipitationDayProbTv;

  @NonNull
  public final CurveChartView dailyItemCurveTemp;

  @NonNull
  public final LottieAnimationView ivNight;

  @NonNull
  public final LinearLayout precipitationNightProbView;

  @NonNull
  public final AppCompatTextView precipitationNightProbTv;

  private LayoutWeatherDailyItemBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView, @NonNull AppCompatTextView tvWeekDay, @NonNull AppCompatTextView tvDate, @NonNull LottieAnimationView ivDay, @NonNull LinearLayout precipitationDayProbView, @NonNull AppCompatTextView precipitationDayProbTv, @NonNull CurveChartView dailyItemCurveTemp, @NonNull LottieAnimationView ivNight, @NonNull LinearLayout precipitationNightProbView, @NonNull AppCompatTextView precipitationNightProbTv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvWeekDay = tvWeekDay;
    this.tvDate = tvDate;
    this.ivDay = ivDay;
    this.precipitationDayProbView = precipitationDayProbView;
    this.precipitationDayProbTv = precipitationDayProbTv;
    this.dailyItemCurveTemp = dailyItemCurveTemp;
    this.ivNight = ivNight;
    this.precipitationNightProbView = precipitationNightProbView;
    this.precipitationNightProbTv = precipitationNightProbTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the item rather than parent; with attachToParent
    // true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weather_daily_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherDailyItemBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Root cast, not looked up; a root of another class throws ClassCastException before the
      // first id check.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tv_week_day;
      // Each lookup is cast at run time, so a view with the right id but the wrong class throws
      // ClassCastException; only a null result leads to the missing-id error.
      AppCompatTextView tvWeekDay = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_day;
      LottieAnimationView ivDay = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.precipitation_day_prob_view;
      LinearLayout precipitationDayProbView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (precipitationDayProbView == null) {
        break missingId;
      }

      id = R.id.precipitation_day_prob_tv;
      AppCompatTextView precipitationDayProbTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (precipitationDayProbTv == null) {
        break missingId;
      }

      id = R.id.daily_item_curve_temp;
      // The layout must declare CurveChartView, or a subclass of it, under daily_item_curve_temp
      // for this cast to pass.
      CurveChartView dailyItemCurveTemp = (CurveChartView) LocationManager2.findChildViewById(rootView, id);
      if (dailyItemCurveTemp == null) {
        break missingId;
      }

      id = R.id.iv_night;
      LottieAnimationView ivNight = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.precipitation_night_prob_view;
      LinearLayout precipitationNightProbView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (precipitationNightProbView == null) {
        break missingId;
      }

      id = R.id.precipitation_night_prob_tv;
      AppCompatTextView precipitationNightProbTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (precipitationNightProbTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded, so every view passed here is non-null.
      return new LayoutWeatherDailyItemBaseBinding((LinearLayout) rootView, itemView, tvWeekDay, tvDate, ivDay, precipitationDayProbView, precipitationDayProbTv, dailyItemCurveTemp, ivNight, precipitationNightProbView, precipitationNightProbTv);
    }
    // id still holds the lookup that failed, e.g. R.id.iv_night if the night animation is absent,
    // and getResourceName turns it into the package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
