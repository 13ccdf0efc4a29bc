/*
 * Binds one day cell of the moon views: a moon ImageView and a day TextView under a LinearLayout
 * root. It is used on its own through inflate, and also by BaseCpItemMoon7DayListBinding, which
 * calls bind on each of its seven day containers.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpItemMoonDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final TextView tvDay;

  private BaseCpItemMoonDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoon, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivMoon = ivMoon;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpItemMoonDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpItemMoonDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_cp_item_moon_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpItemMoonDayBinding bind(@NonNull View rootView) {
    int id;
    // iv_moon is checked before tv_day, so if both are missing only iv_moon is reported.
    missingId: {
      id = R.id.iv_moon;
      ImageView ivMoon = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the cell's root is not a LinearLayout.
      return new BaseCpItemMoonDayBinding((LinearLayout) rootView, ivMoon, tvDay);
    }
    // Names the missing child. When this runs inside the seven-day row's bind, the message names
    // this inner view, not the day container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
