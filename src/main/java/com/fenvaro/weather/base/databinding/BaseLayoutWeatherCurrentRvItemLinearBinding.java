/*
 * Wraps one list row layout with an icon and three text views (name, value and unit) under a
 * ConstraintLayout root. Inflate creates the row and calls bind. Bind looks up detail_icon_iv,
 * detail_name_tv, detail_value_tv and detail_value_unit_tv in that order. Bind throws on the first
 * one absent; otherwise it hands all of them to the private constructor. The root is stored both
 * as rootView and as itemRoot, so the two fields hold one object.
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
 * Holds the views of R.layout.base_layout_weather_current_rv_item_linear, each looked up once in bind.
 */
public final class BaseLayoutWeatherCurrentRvItemLinearBinding implements ViewBinding {
  /**
   * This holds the same ConstraintLayout as itemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView detailIconIv;

  @NonNull
  public final AppCompatTextView detailNameTv;

  @NonNull
  public final AppCompatTextView detailValueTv;

  @NonNull
  public final AppCompatTextView detailValueUnitTv;

  private BaseLayoutWeatherCurrentRvItemLinearBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull AppCompatImageView detailIconIv, @NonNull AppCompatTextView detailNameTv, @NonNull AppCompatTextView detailValueTv, @NonNull AppCompatTextView detailValueUnitTv) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.detailIconIv = detailIconIv;
    this.detailNameTv = detailNameTv;
    this.detailValueTv = detailValueTv;
    this.detailValueUnitTv = detailValueUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutWeatherCurrentRvItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no container layout params until a
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutWeatherCurrentRvItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the row root rather than the parent.
    // Attaching then happens by hand, and passing true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_layout_weather_current_rv_item_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutWeatherCurrentRvItemLinearBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The row root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
      // before any child is checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.detail_icon_iv;
      // The explicit cast means that a child with this id of another type fails with a
      // ClassCastException, not with the missing-view error.
      AppCompatImageView detailIconIv = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (detailIconIv == null) {
        break missingId;
      }

      id = R.id.detail_name_tv;
      AppCompatTextView detailNameTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detail_value_tv;
      AppCompatTextView detailValueTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (detailValueTv == null) {
        break missingId;
      }

      id = R.id.detail_value_unit_tv;
      AppCompatTextView detailValueUnitTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (detailValueUnitTv == null) {
        break missingId;
      }

      // The root is cast again here only to match the constructor's ConstraintLayout parameter; it
      // is the same object as itemRoot.
      return new BaseLayoutWeatherCurrentRvItemLinearBinding((ConstraintLayout) rootView, itemRoot, detailIconIv, detailNameTv, detailValueTv, detailValueUnitTv);
    }
    // For a missing detail_value_unit_tv, id is R.id.detail_value_unit_tv, and the message ends
    // with "<package>:id/detail_value_unit_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
