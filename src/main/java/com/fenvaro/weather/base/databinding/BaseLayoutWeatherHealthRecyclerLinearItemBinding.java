/*
 * Wraps one linear list row layout, an icon and two text views under a ConstraintLayout root,
 * behind final fields. The inflate overloads create the row and call bind. Bind resolves iv_icon,
 * tv_title and tv_value in that order. Bind builds the instance only when all three are present,
 * and otherwise throws using the first missing id. The field set is the same as the grid-item
 * binding, but this class inflates its own layout resource.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.base_layout_weather_health_recycler_linear_item, each looked up once in bind.
 */
public final class BaseLayoutWeatherHealthRecyclerLinearItemBinding implements ViewBinding {
  /**
   * This is assigned from the view passed to bind after a cast, which fails unless that view is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  private BaseLayoutWeatherHealthRecyclerLinearItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutWeatherHealthRecyclerLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so it is not attached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutWeatherHealthRecyclerLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the row root rather than the
    // parent. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_layout_weather_health_recycler_linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutWeatherHealthRecyclerLinearItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The cast on the lookup result means a child with this id that is not an AppCompatImageView
      // throws a ClassCastException rather than the missing-view error.
      AppCompatImageView ivIcon = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Reached only after iv_icon, tv_title and tv_value were all found; the root cast happens
      // last.
      return new BaseLayoutWeatherHealthRecyclerLinearItemBinding((ConstraintLayout) rootView, ivIcon, tvTitle, tvValue);
    }
    // For an absent tv_value, id is R.id.tv_value, and getResourceName yields
    // "<package>:id/tv_value" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
