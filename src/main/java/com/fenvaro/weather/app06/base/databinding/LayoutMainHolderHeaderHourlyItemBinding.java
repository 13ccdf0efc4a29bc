/*
 * Holds typed references to the views of one hourly item row under a LinearLayout root, including
 * a CurveChartView and a LottieAnimationView. inflate creates the tree from
 * layout_main_holder_header_hourly_item and hands it to bind, which checks five children in a
 * fixed order. bind builds the binding only when all of them are present; otherwise it throws
 * NullPointerException naming the first id not found.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;
import app.chart.CurveChartView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderHourlyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurveChartView curveView;

  @NonNull
  public final LottieAnimationView iconView;

  @NonNull
  public final TextView rainProbTv;

  @NonNull
  public final LinearLayout rainProbView;

  @NonNull
  public final AppCompatTextView timeTv;

  private LayoutMainHolderHeaderHourlyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CurveChartView curveView, @NonNull LottieAnimationView iconView,
      @NonNull TextView rainProbTv, @NonNull LinearLayout rainProbView,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.iconView = iconView;
    this.rainProbTv = rainProbTv;
    this.rainProbView = rainProbView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderHeaderHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderHeaderHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root rather than the parent,
    // which is what bind expects; attachToParent is applied afterwards with addView.
    View root = inflater.inflate(R.layout.layout_main_holder_header_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderHeaderHourlyItemBinding bind(@NonNull View rootView) {
    int id;
    // No content alias is taken from the root here; the root is cast to LinearLayout only at
    // construction, so a root of another type fails there with ClassCastException, after all five
    // children were found.
    missingId: {
      // Each id is stored before its lookup so that, on a null result, the break leaves the
      // failing id for the message below; the first absent view in the order curve_view to time_tv
      // is the one reported.
      id = R.id.curve_view;
      CurveChartView curveView = (CurveChartView) LocationManager2.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      LottieAnimationView iconView = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rain_prob_tv;
      TextView rainProbTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (rainProbTv == null) {
        break missingId;
      }

      id = R.id.rain_prob_view;
      LinearLayout rainProbView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (rainProbView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new LayoutMainHolderHeaderHourlyItemBinding((LinearLayout) rootView, curveView,
          iconView, rainProbTv, rainProbView, timeTv);
    }
    // Converts the last id tried into its resource name for the exception text, for example
    // rain_prob_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
