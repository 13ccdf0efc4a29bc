/*
 * Binds base_cp_other_weather_info_page: a FrameLayout root holding div_web_root, a FrameLayout
 * container, and the loading_progress bar. The inflate overloads build the view tree and pass it
 * to bind, which requires both children and throws naming the first one it cannot find.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpOtherWeatherInfoPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout divWebRoot;

  @NonNull
  public final ProgressBar loadingProgress;

  private BaseCpOtherWeatherInfoPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout divWebRoot, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.divWebRoot = divWebRoot;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpOtherWeatherInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpOtherWeatherInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout params without adding the
    // view; the add below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_cp_other_weather_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpOtherWeatherInfoPageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it at the id that failed:
    // div_web_root is checked first, then loading_progress.
    missingId: {
      id = R.id.div_web_root;
      FrameLayout divWebRoot = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (divWebRoot == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another top view type fails here.
      return new BaseCpOtherWeatherInfoPageBinding((FrameLayout) rootView, divWebRoot, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
