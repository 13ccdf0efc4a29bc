/*
 * Gives typed access to one wind row under a LinearLayout root, including a CurveChartView, an
 * ImageView and three text views, two of them MarqueeText. inflate builds the row from
 * layout_main_holder_wind_item, and bind checks curve_view, date_tv, week_tv, wind_di_image and
 * wind_di_tv in that order. The object is constructed only when all five resolve; otherwise
 * NullPointerException reports the first absent id.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import app.chart.CurveChartView;
import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderWindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurveChartView curveView;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final MarqueeText weekTv;

  /**
   * Typed as ImageView, so the cast in bind accepts any ImageView subclass declared under
   * wind_di_image.
   */
  @NonNull
  public final ImageView windDiImage;

  @NonNull
  public final MarqueeText windDiTv;

  private LayoutMainHolderWindItemBinding(@NonNull LinearLayout rootView,
      @NonNull CurveChartView curveView, @NonNull AppCompatTextView dateTv,
      @NonNull MarqueeText weekTv, @NonNull ImageView windDiImage, @NonNull MarqueeText windDiTv) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.dateTv = dateTv;
    this.weekTv = weekTv;
    this.windDiImage = windDiImage;
    this.windDiTv = windDiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderWindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderWindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root; addView attaches it afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_holder_wind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderWindItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view being sought; for example, a row
    // missing only week_tv reports week_tv after curve_view and date_tv have been found.
    missingId: {
      id = R.id.curve_view;
      CurveChartView curveView = (CurveChartView) LocationManager2.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      MarqueeText weekTv = (MarqueeText) LocationManager2.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.wind_di_image;
      ImageView windDiImage = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (windDiImage == null) {
        break missingId;
      }

      id = R.id.wind_di_tv;
      MarqueeText windDiTv = (MarqueeText) LocationManager2.findChildViewById(rootView, id);
      if (windDiTv == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces here
      // as ClassCastException.
      return new LayoutMainHolderWindItemBinding((LinearLayout) rootView, curveView, dateTv, weekTv,
          windDiImage, windDiTv);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
