/*
 * Binds the full-screen radar layout, whose only bound view is its FrameLayout root; inflate loads
 * the layout and passes that root to bind, which performs no child lookups.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * The full-screen radar dialog: one container the radar card moves into. The root is radarRoot.
 */
public final class LayoutFullGoWeatherRadarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout radarRoot;

  private LayoutFullGoWeatherRadarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout radarRoot) {
    this.rootView = rootView;
    this.radarRoot = radarRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullGoWeatherRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullGoWeatherRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards when attachToParent is set, so bind always gets the
    // layout root; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_full_go_weather_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullGoWeatherRadarBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only guard, and a null root fails with the
    // message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // radarRoot is the root view under a second name.
    FrameLayout radarRoot = (FrameLayout) rootView;
    // Both fields refer to the same view; the cast above throws ClassCastException for a root that
    // is not a FrameLayout.
    return new LayoutFullGoWeatherRadarBinding((FrameLayout) rootView, radarRoot);
  }
}
