/*
 * Binds one hourly entry of a data source preview: a LinearLayout root holding a CurveChartView,
 * an AppCompat icon and two AppCompat text views for temperature and time. The inflate overloads
 * build the tree and pass it to bind. bind checks the four ids in a fixed order and returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import app.chart.CurveChartView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_datasource_preview_hourlies_item, each looked up once in bind.
 */
public final class LayoutDatasourcePreviewHourliesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CurveChartView, so a layout element of another class with the id curve_view fails the
   * cast in bind.
   */
  @NonNull
  public final CurveChartView curveView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView tempTv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Private; bind is the only caller and passes views it has already checked non-null.
   */
  private LayoutDatasourcePreviewHourliesItemBinding(@NonNull LinearLayout rootView, @NonNull CurveChartView curveView, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView tempTv, @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.iconView = iconView;
    this.tempTv = tempTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params; a list adapter
   * creating items usually needs the three-argument form instead.
   */
  @NonNull
  public static LayoutDatasourcePreviewHourliesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatasourcePreviewHourliesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by hand just below. Setting
    // attachToParent to true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.layout_datasource_preview_hourlies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatasourcePreviewHourliesItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still set.
    missingId: {
      // The chart is checked first, then icon, temperature and time. If icon_view and time_tv are
      // both missing, the message names icon_view.
      id = R.id.curve_view;
      CurveChartView curveView = (CurveChartView) LocationManager2.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      AppCompatTextView tempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the item layout's root is not a LinearLayout.
      return new LayoutDatasourcePreviewHourliesItemBinding((LinearLayout) rootView, curveView, iconView, tempTv, timeTv);
    }
    // Turns the numeric id into its resource name, so a missing time_tv is reported by a name
    // ending in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
