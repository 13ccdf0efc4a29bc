/*
 * Binds the weather video layout, base_cp_comon_weather_video, to typed fields. inflate creates
 * the tree and calls bind, which finds the ad container, the refresh icon, the loading progress
 * bar and the WeatherVideoView under a ConstraintLayout root and passes them to the private
 * constructor. A missing view stops bind with a NullPointerException naming its ID.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.videoreport.WeatherVideoView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpComonWeatherVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout here, while the same ID is a FrameLayout in the sun-info binding; each
   * binding follows the element type in its own layout.
   */
  @NonNull
  public final LinearLayout divAdLayout;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * ContentLoadingProgressBar delays show and hide calls, so very short loads don't flash the bar.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final WeatherVideoView weatherViewVideo;

  private BaseCpComonWeatherVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout divAdLayout, @NonNull ImageView ivRefresh,
      @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull WeatherVideoView weatherViewVideo) {
    this.rootView = rootView;
    this.divAdLayout = divAdLayout;
    this.ivRefresh = ivRefresh;
    this.loadingProgress = loadingProgress;
    this.weatherViewVideo = weatherViewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpComonWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpComonWeatherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request, so bind sees the layout's own root; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.base_cp_comon_weather_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpComonWeatherVideoBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order; the first null breaks out to the throw, with id still
    // holding that ID.
    missingId: {
      id = R.id.div_ad_layout;
      LinearLayout divAdLayout = LocationManager2.findChildViewById(rootView, id);
      if (divAdLayout == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = LocationManager2.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ContentLoadingProgressBar loadingProgress = LocationManager2.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.weather_view_video;
      WeatherVideoView weatherViewVideo = LocationManager2.findChildViewById(rootView, id);
      if (weatherViewVideo == null) {
        break missingId;
      }

      // Casting the root assumes it is a ConstraintLayout.
      return new BaseCpComonWeatherVideoBinding((ConstraintLayout) rootView, divAdLayout, ivRefresh,
          loadingProgress, weatherViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
