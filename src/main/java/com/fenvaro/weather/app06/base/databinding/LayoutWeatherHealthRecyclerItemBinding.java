/*
 * Binds the icon, title and value views of one health list row, inflated from
 * layout_weather_health_recycler_item, to typed final fields. inflate always ends in bind, which
 * resolves the three children by ID. bind either builds the holder or throws, naming the first
 * child it could not find.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutWeatherHealthRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final MarqueeText tvValue;

  private LayoutWeatherHealthRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull MarqueeText tvTitle,
      @NonNull MarqueeText tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherHealthRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherHealthRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the row root, which bind needs; the parent
    // only supplies layout params. Attaching, when asked, happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_weather_health_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherHealthRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the message: with both tv_title and tv_value missing, id is
    // still tv_title at the break, so only that name is reported.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = LocationManager2.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeText tvTitle = LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MarqueeText tvValue = LocationManager2.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after all three lookups succeed.
      return new LayoutWeatherHealthRecyclerItemBinding((LinearLayout) rootView, ivIcon, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
