/*
 * Wraps one inflated radar layout. Its root FrameLayout holds an exit button, a locate button, a
 * failure image and text, and a FrameLayout for a web view. inflate builds the view tree and hands
 * it to bind, which looks up each required child once and keeps it in a final field, so callers
 * reach the views without searching again. bind stops at the first child it cannot find and
 * throws, so a returned binding always has every field set.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * The full radar map dialog: the page container with failure views and exit and locate buttons. The root is radarContent.
 */
public final class BaseLayoutGoRadarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; radarContent points at the same FrameLayout
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout radarContent;

  @NonNull
  public final AppCompatImageView btnExitFullMap;

  @NonNull
  public final AppCompatImageView btnLocationMy;

  @NonNull
  public final AppCompatImageView ivLoadedError;

  @NonNull
  public final AppCompatTextView tvLoadFailed;

  @NonNull
  public final FrameLayout webViewParent;

  private BaseLayoutGoRadarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout radarContent, @NonNull AppCompatImageView btnExitFullMap, @NonNull AppCompatImageView btnLocationMy, @NonNull AppCompatImageView ivLoadedError, @NonNull AppCompatTextView tvLoadFailed, @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.radarContent = radarContent;
    this.btnExitFullMap = btnExitFullMap;
    this.btnLocationMy = btnLocationMy;
    this.ivLoadedError = ivLoadedError;
    this.tvLoadFailed = tvLoadFailed;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutGoRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutGoRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching is asked for, so parent
    // only supplies layout parameters, and the view is added by hand below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_go_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutGoRadarBinding bind(@NonNull View rootView) {
    // Records the last id tried; the code after the labeled block reads it to build the error
    // message.
    int id;
    missingId: {
      // radarContent is the root view under a second name.
      FrameLayout radarContent = (FrameLayout) rootView;

      // Unlike the other bindings in this package, the lookups here call View.findViewById, which
      // searches rootView itself and its descendants.
      id = R.id.btn_exit_full_map;
      AppCompatImageView btnExitFullMap = rootView.findViewById(id);
      // Lookups run in a fixed order and the first null ends them: if both btn_location_my and
      // tv_load_failed were absent, only btn_location_my would be reported.
      if (btnExitFullMap == null) {
        break missingId;
      }

      id = R.id.btn_location_my;
      AppCompatImageView btnLocationMy = rootView.findViewById(id);
      if (btnLocationMy == null) {
        break missingId;
      }

      id = R.id.iv_loaded_error;
      AppCompatImageView ivLoadedError = rootView.findViewById(id);
      if (ivLoadedError == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      AppCompatTextView tvLoadFailed = rootView.findViewById(id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      id = R.id.web_view_parent;
      FrameLayout webViewParent = rootView.findViewById(id);
      if (webViewParent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast again for the rootView
      // field, so both fields share one object.
      return new BaseLayoutGoRadarBinding((FrameLayout) rootView, radarContent, btnExitFullMap, btnLocationMy, ivLoadedError, tvLoadFailed, webViewParent);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
