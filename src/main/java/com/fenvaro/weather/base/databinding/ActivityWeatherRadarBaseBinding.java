/*
 * Binds the activity_weather_radar_base layout, a FrameLayout root holding the view under btn_back
 * and the FrameLayout under radar_layout. bind looks both up with the platform's findViewById and
 * throws NullPointerException naming the first one that is absent.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * The radar screen: the map container and a back button over it.
 */
public final class ActivityWeatherRadarBaseBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to FrameLayout after both lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout radarLayout;

  private ActivityWeatherRadarBaseBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull FrameLayout radarLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.radarLayout = radarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherRadarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherRadarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind. An attachToParent of true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_weather_radar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherRadarBaseBinding bind(@NonNull View rootView) {
    // Remembers the id last looked up, so the error path names the view not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      // View.findViewById is generic, so the result is cast to AppCompatImageView on assignment.
      // It returns null when no view in the tree, the root included, carries the id.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      FrameLayout radarLayout = rootView.findViewById(id);
      if (radarLayout == null) {
        break missingId;
      }

      // Reached only if btn_back and radar_layout were both found.
      return new ActivityWeatherRadarBaseBinding((FrameLayout) rootView, btnBack, radarLayout);
    }
    // For example, a missing radar_layout is reported by its full resource name, not its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
