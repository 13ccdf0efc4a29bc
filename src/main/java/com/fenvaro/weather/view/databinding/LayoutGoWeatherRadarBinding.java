/*
 * Binds the radar card layout: inflate loads it and bind finds twenty-four child views by ID with
 * findViewById, storing them in final fields next to the FrameLayout root. Lookups run in a fixed
 * order and stop at the first one that returns null, which bind reports as a NullPointerException
 * naming that resource. Callers reach the buttons, map container, menu rows, radar image, progress
 * bar and failure views through the public fields and the root through getRoot.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * The radar card: map layer with its cached image, loading and failure views, the banner row, and the menu of settings, layer, zoom and locate buttons.
 */
public final class LayoutGoWeatherRadarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View bgLoadedError;

  @NonNull
  public final AppCompatImageView btnAlert;

  /**
   * The cloud, humidity, pressure, rain, snow, temperature and wind buttons are AppCompatTextView,
   * unlike the image-typed buttons such as btnAlert and btnLayer; a type change in the layout must
   * be matched here.
   */
  @NonNull
  public final AppCompatTextView btnCloud;

  @NonNull
  public final AppCompatTextView btnHum;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final AppCompatImageView btnLocationMy;

  @NonNull
  public final AppCompatTextView btnPressure;

  @NonNull
  public final AppCompatTextView btnRain;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final AppCompatTextView btnSnow;

  @NonNull
  public final AppCompatTextView btnTemp;

  @NonNull
  public final AppCompatTextView btnWind;

  @NonNull
  public final AppCompatImageView btnZoomIn;

  @NonNull
  public final AppCompatImageView btnZoomOut;

  @NonNull
  public final AppCompatImageView ivLoadedError;

  @NonNull
  public final LinearLayout layerCard;

  /**
   * A FrameLayout found under its own ID, separate from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout mainMapLayout;

  @NonNull
  public final LinearLayout mainMapMenu;

  @NonNull
  public final LinearLayout mainMapMenuParent;

  @NonNull
  public final AppCompatImageView mainRadarImage;

  @NonNull
  public final LinearLayout mapZoomCard;

  @NonNull
  public final LinearLayout radarBannerLayout;

  /**
   * A standard ProgressBar; bind only finds it and sets no state on it.
   */
  @NonNull
  public final ProgressBar radarPb;

  @NonNull
  public final AppCompatTextView tvLoadFailed;

  private LayoutGoWeatherRadarBinding(@NonNull FrameLayout rootView, @NonNull View bgLoadedError, @NonNull AppCompatImageView btnAlert, @NonNull AppCompatTextView btnCloud, @NonNull AppCompatTextView btnHum, @NonNull AppCompatImageView btnLayer, @NonNull AppCompatImageView btnLocationMy, @NonNull AppCompatTextView btnPressure, @NonNull AppCompatTextView btnRain, @NonNull AppCompatImageView btnSettings, @NonNull AppCompatTextView btnSnow, @NonNull AppCompatTextView btnTemp, @NonNull AppCompatTextView btnWind, @NonNull AppCompatImageView btnZoomIn, @NonNull AppCompatImageView btnZoomOut, @NonNull AppCompatImageView ivLoadedError, @NonNull LinearLayout layerCard, @NonNull FrameLayout mainMapLayout, @NonNull LinearLayout mainMapMenu, @NonNull LinearLayout mainMapMenuParent, @NonNull AppCompatImageView mainRadarImage, @NonNull LinearLayout mapZoomCard, @NonNull LinearLayout radarBannerLayout, @NonNull ProgressBar radarPb, @NonNull AppCompatTextView tvLoadFailed) {
    this.rootView = rootView;
    this.bgLoadedError = bgLoadedError;
    this.btnAlert = btnAlert;
    this.btnCloud = btnCloud;
    this.btnHum = btnHum;
    this.btnLayer = btnLayer;
    this.btnLocationMy = btnLocationMy;
    this.btnPressure = btnPressure;
    this.btnRain = btnRain;
    this.btnSettings = btnSettings;
    this.btnSnow = btnSnow;
    this.btnTemp = btnTemp;
    this.btnWind = btnWind;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.ivLoadedError = ivLoadedError;
    this.layerCard = layerCard;
    this.mainMapLayout = mainMapLayout;
    this.mainMapMenu = mainMapMenu;
    this.mainMapMenuParent = mainMapMenuParent;
    this.mainRadarImage = mainRadarImage;
    this.mapZoomCard = mapZoomCard;
    this.radarBannerLayout = radarBannerLayout;
    this.radarPb = radarPb;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoWeatherRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoWeatherRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand, so bind gets the layout root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_go_weather_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoWeatherRadarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each break leaves this block and skips the constructor call; only a full run of all
    // twenty-four lookups reaches the return.
    missingId: {
      id = R.id.bg_loaded_error;
      View bgLoadedError = rootView.findViewById(id);
      if (bgLoadedError == null) {
        break missingId;
      }

      id = R.id.btn_alert;
      // findViewById is generic, so assigning to a typed local casts; a view of the wrong class
      // under this ID throws ClassCastException rather than the missing-view exception.
      AppCompatImageView btnAlert = rootView.findViewById(id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.btn_cloud;
      AppCompatTextView btnCloud = rootView.findViewById(id);
      if (btnCloud == null) {
        break missingId;
      }

      id = R.id.btn_hum;
      AppCompatTextView btnHum = rootView.findViewById(id);
      if (btnHum == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      AppCompatImageView btnLayer = rootView.findViewById(id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_location_my;
      AppCompatImageView btnLocationMy = rootView.findViewById(id);
      if (btnLocationMy == null) {
        break missingId;
      }

      id = R.id.btn_pressure;
      AppCompatTextView btnPressure = rootView.findViewById(id);
      if (btnPressure == null) {
        break missingId;
      }

      id = R.id.btn_rain;
      AppCompatTextView btnRain = rootView.findViewById(id);
      if (btnRain == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_snow;
      AppCompatTextView btnSnow = rootView.findViewById(id);
      if (btnSnow == null) {
        break missingId;
      }

      id = R.id.btn_temp;
      AppCompatTextView btnTemp = rootView.findViewById(id);
      if (btnTemp == null) {
        break missingId;
      }

      id = R.id.btn_wind;
      AppCompatTextView btnWind = rootView.findViewById(id);
      if (btnWind == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      AppCompatImageView btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      AppCompatImageView btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.iv_loaded_error;
      // The error image, bgLoadedError and tvLoadFailed are found independently; bind sets no
      // visibility on any of them.
      AppCompatImageView ivLoadedError = rootView.findViewById(id);
      if (ivLoadedError == null) {
        break missingId;
      }

      id = R.id.layer_card;
      LinearLayout layerCard = rootView.findViewById(id);
      if (layerCard == null) {
        break missingId;
      }

      id = R.id.main_map_layout;
      FrameLayout mainMapLayout = rootView.findViewById(id);
      if (mainMapLayout == null) {
        break missingId;
      }

      id = R.id.main_map_menu;
      LinearLayout mainMapMenu = rootView.findViewById(id);
      if (mainMapMenu == null) {
        break missingId;
      }

      id = R.id.main_map_menu_parent;
      // Found under its own ID, separately from mainMapMenu; bind does not check how the two are
      // nested.
      LinearLayout mainMapMenuParent = rootView.findViewById(id);
      if (mainMapMenuParent == null) {
        break missingId;
      }

      id = R.id.main_radar_image;
      AppCompatImageView mainRadarImage = rootView.findViewById(id);
      if (mainRadarImage == null) {
        break missingId;
      }

      id = R.id.map_zoom_card;
      LinearLayout mapZoomCard = rootView.findViewById(id);
      if (mapZoomCard == null) {
        break missingId;
      }

      id = R.id.radar_banner_layout;
      LinearLayout radarBannerLayout = rootView.findViewById(id);
      if (radarBannerLayout == null) {
        break missingId;
      }

      id = R.id.radar_pb;
      // Lookups run in field order, so when several views are absent the exception always names
      // the earliest in this sequence.
      ProgressBar radarPb = rootView.findViewById(id);
      if (radarPb == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      AppCompatTextView tvLoadFailed = rootView.findViewById(id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here even when every child was found.
      return new LayoutGoWeatherRadarBinding((FrameLayout) rootView, bgLoadedError, btnAlert, btnCloud, btnHum, btnLayer, btnLocationMy, btnPressure, btnRain, btnSettings, btnSnow, btnTemp, btnWind, btnZoomIn, btnZoomOut, ivLoadedError, layerCard, mainMapLayout, mainMapMenu, mainMapMenuParent, mainRadarImage, mapZoomCard, radarBannerLayout, radarPb, tvLoadFailed);
    }
    // The message carries the full resource name of the first missing ID; later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
