/*
 * Binds the activity_weather_aqi_base layout, which is a FrameLayout root with a single
 * FrameLayout child. inflate builds the view tree and passes it to bind. bind looks up that one
 * child and either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_aqi_base, each looked up once in bind.
 */
public final class ActivityWeatherAqiBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * fragmentAqi is a child found by id in bind and is a separate view from the root, even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout fragmentAqi;

  private ActivityWeatherAqiBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentAqi) {
    this.rootView = rootView;
    this.fragmentAqi = fragmentAqi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_aqi_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fragment_aqi;
      FrameLayout fragmentAqi = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (fragmentAqi == null) {
        break missingId;
      }

      // Both the root and the child are cast to FrameLayout, and any other type throws
      // ClassCastException.
      return new ActivityWeatherAqiBaseBinding((FrameLayout) rootView, fragmentAqi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
