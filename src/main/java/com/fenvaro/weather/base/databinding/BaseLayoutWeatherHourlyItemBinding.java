/*
 * Wraps one hourly item layout rooted in a LinearLayout: date, time and temperature text views, a
 * Lottie animation view, a CurveChartView, a LinearLayout holder and a probability text view.
 * Inflate builds the item and calls bind. Bind resolves the seven children in a fixed order, from
 * item_tv_date to item_tv_prob. Bind throws on the first missing one; otherwise it passes them to
 * the private constructor. The root is kept both as rootView and as itemView, so those fields are
 * one object.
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
 * Holds the views of R.layout.base_layout_weather_hourly_item, each looked up once in bind.
 */
public final class BaseLayoutWeatherHourlyItemBinding implements ViewBinding {
  /**
   * This holds the same LinearLayout as itemView, because bind passes the root in both positions.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final AppCompatTextView itemTvDate;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final LottieAnimationView itemIvHour;

  @NonNull
  public final AppCompatTextView itemTempTv;

  /**
   * This is the project's own chart view, found by id like the standard widgets.
   */
  @NonNull
  public final CurveChartView itemCurveTemp;

  /**
   * This is a LinearLayout child, separate from the itemTvProb text view that bind looks up right
   * after it.
   */
  @NonNull
  public final LinearLayout precipitationDayProbView;

  @NonNull
  public final AppCompatTextView itemTvProb;

  private BaseLayoutWeatherHourlyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView, @NonNull AppCompatTextView itemTvDate, @NonNull AppCompatTextView itemTvTime, @NonNull LottieAnimationView itemIvHour, @NonNull AppCompatTextView itemTempTv, @NonNull CurveChartView itemCurveTemp, @NonNull LinearLayout precipitationDayProbView, @NonNull AppCompatTextView itemTvProb) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.itemTvDate = itemTvDate;
    this.itemTvTime = itemTvTime;
    this.itemIvHour = itemIvHour;
    this.itemTempTv = itemTempTv;
    this.itemCurveTemp = itemCurveTemp;
    this.precipitationDayProbView = precipitationDayProbView;
    this.itemTvProb = itemTvProb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutWeatherHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutWeatherHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return the parent instead of this
    // item root. When attachToParent is true, the method adds the root itself, so the parent must
    // not be null.
    View root = inflater.inflate(R.layout.base_layout_weather_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutWeatherHourlyItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.item_tv_date;
      AppCompatTextView itemTvDate = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (itemTvDate == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      AppCompatTextView itemTvTime = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.item_iv_hour;
      // The cast requires the child with this id to be a LottieAnimationView. A child of another
      // type throws a ClassCastException instead of the missing-view error.
      LottieAnimationView itemIvHour = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (itemIvHour == null) {
        break missingId;
      }

      id = R.id.item_temp_tv;
      AppCompatTextView itemTempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (itemTempTv == null) {
        break missingId;
      }

      id = R.id.item_curve_temp;
      // A null here skips the remaining two lookups. The message then names item_curve_temp even
      // if precipitation_day_prob_view or item_tv_prob are also missing.
      CurveChartView itemCurveTemp = (CurveChartView) LocationManager2.findChildViewById(rootView, id);
      if (itemCurveTemp == null) {
        break missingId;
      }

      id = R.id.precipitation_day_prob_view;
      LinearLayout precipitationDayProbView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (precipitationDayProbView == null) {
        break missingId;
      }

      id = R.id.item_tv_prob;
      AppCompatTextView itemTvProb = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (itemTvProb == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new BaseLayoutWeatherHourlyItemBinding((LinearLayout) rootView, itemView, itemTvDate, itemTvTime, itemIvHour, itemTempTv, itemCurveTemp, precipitationDayProbView, itemTvProb);
    }
    // With item_tv_time absent, id is R.id.item_tv_time, and the message reads "Missing required
    // view with ID: <package>:id/item_tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
