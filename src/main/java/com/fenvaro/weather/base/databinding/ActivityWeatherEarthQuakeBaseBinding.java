/*
 * Binds the activity_weather_earth_quake_base layout: a ConstraintLayout root, two FrameLayouts
 * and an included title layout. inflate builds the tree and hands its root to bind. bind finds
 * three children by id and also exposes the root itself as activityRoot. A missing id ends in a
 * NullPointerException that names it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_earth_quake_base, each looked up once in bind.
 */
public final class ActivityWeatherEarthQuakeBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * activityRoot refers to the same object as the private rootView; bind sets it from the root
   * itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final FrameLayout earthQuakeFragment;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  private ActivityWeatherEarthQuakeBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activityRoot, @NonNull FrameLayout earthQuakeFragment, @NonNull FrameLayout layoutBanner, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.earthQuakeFragment = earthQuakeFragment;
    this.layoutBanner = layoutBanner;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherEarthQuakeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherEarthQuakeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. If attachToParent is true and parent is null, the
    // addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_weather_earth_quake_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherEarthQuakeBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The root is cast directly with no lookup, so it can never trigger the missing-id
      // exception; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // The first failed lookup breaks out. If layout_banner is absent, earth_quake_fragment has
      // already been found and the message names layout_banner.
      id = R.id.earth_quake_fragment;
      FrameLayout earthQuakeFragment = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (earthQuakeFragment == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Reached only after title_view has been found, so the nested bind gets a non-null root.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      return new ActivityWeatherEarthQuakeBaseBinding((ConstraintLayout) rootView, activityRoot, earthQuakeFragment, layoutBanner, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
