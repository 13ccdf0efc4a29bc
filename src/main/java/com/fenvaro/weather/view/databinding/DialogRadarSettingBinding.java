/*
 * Binds the radar settings dialog layout: inflate loads it and bind looks up a title text and nine
 * tab rows, keeping them in final fields for callers. bind needs the root itself to be a
 * LinearLayout and every child to be found; otherwise it throws instead of returning a partial
 * binding.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.weather.R;
import com.google.android.material.tabs.TabLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private, so every field is set when a
 * binding exists.
 */
public final class DialogRadarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout heightTabLayout;

  @NonNull
  public final TabLayout layerTabLayout;

  @NonNull
  public final TextView layerTitle;

  @NonNull
  public final TabLayout pressureTabLayout;

  @NonNull
  public final TabLayout rainTabLayout;

  @NonNull
  public final TabLayout snowTabLayout;

  @NonNull
  public final TabLayout tempTabLayout;

  @NonNull
  public final TabLayout timeTabLayout;

  @NonNull
  public final TabLayout visibilityTabLayout;

  @NonNull
  public final TabLayout windTabLayout;

  private DialogRadarSettingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout heightTabLayout, @NonNull TabLayout layerTabLayout, @NonNull TextView layerTitle, @NonNull TabLayout pressureTabLayout, @NonNull TabLayout rainTabLayout, @NonNull TabLayout snowTabLayout, @NonNull TabLayout tempTabLayout, @NonNull TabLayout timeTabLayout, @NonNull TabLayout visibilityTabLayout, @NonNull TabLayout windTabLayout) {
    this.rootView = rootView;
    this.heightTabLayout = heightTabLayout;
    this.layerTabLayout = layerTabLayout;
    this.layerTitle = layerTitle;
    this.pressureTabLayout = pressureTabLayout;
    this.rainTabLayout = rainTabLayout;
    this.snowTabLayout = snowTabLayout;
    this.tempTabLayout = tempTabLayout;
    this.timeTabLayout = timeTabLayout;
    this.visibilityTabLayout = visibilityTabLayout;
    this.windTabLayout = windTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand, so bind gets the layout root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_radar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadarSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // The labelled block is left at the first missing view; reaching the return means all ten
    // lookups succeeded.
    missingId: {
      id = R.id.height_tab_layout;
      // Each lookup goes through LocationManager2.findChildViewById, and a null result counts as
      // missing.
      TabLayout heightTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (heightTabLayout == null) {
        break missingId;
      }

      id = R.id.layer_tab_layout;
      TabLayout layerTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (layerTabLayout == null) {
        break missingId;
      }

      id = R.id.layer_title;
      TextView layerTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.pressure_tab_layout;
      TabLayout pressureTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (pressureTabLayout == null) {
        break missingId;
      }

      id = R.id.rain_tab_layout;
      TabLayout rainTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (rainTabLayout == null) {
        break missingId;
      }

      id = R.id.snow_tab_layout;
      TabLayout snowTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (snowTabLayout == null) {
        break missingId;
      }

      id = R.id.temp_tab_layout;
      TabLayout tempTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (tempTabLayout == null) {
        break missingId;
      }

      id = R.id.time_tab_layout;
      TabLayout timeTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (timeTabLayout == null) {
        break missingId;
      }

      id = R.id.visibility_tab_layout;
      TabLayout visibilityTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (visibilityTabLayout == null) {
        break missingId;
      }

      id = R.id.wind_tab_layout;
      TabLayout windTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (windTabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when all children were found.
      return new DialogRadarSettingBinding((LinearLayout) rootView, heightTabLayout, layerTabLayout, layerTitle, pressureTabLayout, rainTabLayout, snowTabLayout, tempTabLayout, timeTabLayout, visibilityTabLayout, windTabLayout);
    }
    // The message carries the full resource name of the first missing ID; later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
