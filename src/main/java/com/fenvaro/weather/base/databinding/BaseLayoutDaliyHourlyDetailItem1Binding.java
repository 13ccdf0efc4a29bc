/*
 * Binds one item layout whose LinearLayout root holds an image view, a nested LinearLayout and
 * three text views, so callers reach them through fields. Both inflate overloads end in bind. bind
 * resolves the five children in name order and either returns the binding or throws naming the
 * first missing id.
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

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.base_layout_daliy_hourly_detail_item_1, each looked up once in bind.
 */
public final class BaseLayoutDaliyHourlyDetailItem1Binding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; its LinearLayout type is only enforced by the
   * cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A LinearLayout nested under the root, a different view from rootView itself.
   */
  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueUnit;

  private BaseLayoutDaliyHourlyDetailItem1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout layoutValue, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvValueUnit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutValue = layoutValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added to parent afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_icon, layout_value, tv_title, tv_value, tv_value_unit. The first
   * null breaks to the throw, while a view of the wrong class fails its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      AppCompatTextView tvValueUnit = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // All five children were found; casting rootView to LinearLayout here throws
      // ClassCastException if the root is another class.
      return new BaseLayoutDaliyHourlyDetailItem1Binding((LinearLayout) rootView, ivIcon, layoutValue, tvTitle, tvValue, tvValueUnit);
    }
    // The id left from the failed step becomes its resource name, so a missing tv_value, for
    // example, yields a message ending in id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
