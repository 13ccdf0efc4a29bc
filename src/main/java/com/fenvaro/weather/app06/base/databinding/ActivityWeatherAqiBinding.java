/*
 * View binding for the AQI activity layout, whose root is a single FrameLayout that also serves as
 * the fragment container. The inflate overloads funnel into bind, which wraps the inflated root.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherAqiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentAqi;

  private ActivityWeatherAqiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentAqi) {
    this.rootView = rootView;
    this.fragmentAqi = fragmentAqi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. This means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root itself is used as fragmentAqi, so getRoot() and fragmentAqi return the same object.
    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout view = (FrameLayout) rootView;

    return new ActivityWeatherAqiBinding((FrameLayout) rootView, view);
  }
}
