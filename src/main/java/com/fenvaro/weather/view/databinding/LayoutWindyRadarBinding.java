/*
 * Holds typed references to the views of the windy radar layout. Instances come from `inflate`,
 * which builds the layout, or from `bind`, which wraps a view tree that already exists. `inflate`
 * always inflates without attaching, adds the root to the parent only when asked, then hands off
 * to `bind`. `bind` looks up each required child by ID through
 * `LocationManager2.findChildViewById` in a fixed order and stops at the first lookup that returns
 * null. The root view is cast to `ConstraintLayout` and stored twice, as `rootView` and
 * `radarRoot`, and every field is final and set once in the private constructor.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.radar.windy.RadarConstraintLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutWindyRadarBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; it is the same object as `radarRoot`, since `bind` casts the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonAlert;

  @NonNull
  public final AppCompatImageView buttonHomeLocation;

  @NonNull
  public final AppCompatImageView buttonLayerMenu;

  /**
   * Typed as plain `View`, unlike the other buttons, so `bind` applies no cast and any view type
   * with this ID is accepted.
   */
  @NonNull
  public final View buttonPlay;

  @NonNull
  public final AppCompatImageView buttonSwitchMenu;

  @NonNull
  public final AppCompatImageView ivLoadedError;

  @NonNull
  public final CardView layerCard;

  @NonNull
  public final RecyclerView layerList;

  @NonNull
  public final SwitchCompat menuCheckIsoLinesSw;

  @NonNull
  public final SwitchCompat menuCheckParticlesSw;

  @NonNull
  public final AppCompatImageView radarCacheImage;

  @NonNull
  public final LinearLayout radarFailedLayout;

  @NonNull
  public final RadarConstraintLayout radarLayout;

  @NonNull
  public final ProgressBar radarProgress;

  /**
   * Not found by ID: this is the inflated root itself, cast to `ConstraintLayout`.
   */
  @NonNull
  public final ConstraintLayout radarRoot;

  @NonNull
  public final LinearLayout switchList;

  @NonNull
  public final AppCompatTextView tvLoadFailed;

  private LayoutWindyRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonAlert, @NonNull AppCompatImageView buttonHomeLocation,
      @NonNull AppCompatImageView buttonLayerMenu, @NonNull View buttonPlay,
      @NonNull AppCompatImageView buttonSwitchMenu, @NonNull AppCompatImageView ivLoadedError,
      @NonNull CardView layerCard, @NonNull RecyclerView layerList,
      @NonNull SwitchCompat menuCheckIsoLinesSw, @NonNull SwitchCompat menuCheckParticlesSw,
      @NonNull AppCompatImageView radarCacheImage, @NonNull LinearLayout radarFailedLayout,
      @NonNull RadarConstraintLayout radarLayout, @NonNull ProgressBar radarProgress,
      @NonNull ConstraintLayout radarRoot, @NonNull LinearLayout switchList,
      @NonNull AppCompatTextView tvLoadFailed) {
    this.rootView = rootView;
    this.buttonAlert = buttonAlert;
    this.buttonHomeLocation = buttonHomeLocation;
    this.buttonLayerMenu = buttonLayerMenu;
    this.buttonPlay = buttonPlay;
    this.buttonSwitchMenu = buttonSwitchMenu;
    this.ivLoadedError = ivLoadedError;
    this.layerCard = layerCard;
    this.layerList = layerList;
    this.menuCheckIsoLinesSw = menuCheckIsoLinesSw;
    this.menuCheckParticlesSw = menuCheckParticlesSw;
    this.radarCacheImage = radarCacheImage;
    this.radarFailedLayout = radarFailedLayout;
    this.radarLayout = radarLayout;
    this.radarProgress = radarProgress;
    this.radarRoot = radarRoot;
    this.switchList = switchList;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindyRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root has no parent to generate layout params from,
    // so the root layout params in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindyRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent is used only for layout params; adding the view is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_windy_radar, parent, false);
    // When `attachToParent` is true, `parent` must be non-null or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindyRadarBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the failure path after the labeled block can name
    // the view that was not found.
    int id;
    // Any `break missingId` skips the return at the end of this block and falls through to the
    // exception below.
    missingId: {
      id = R.id.button_alert;
      // The cast is unchecked beyond the language's own check: a view with this ID but of another
      // class throws `ClassCastException` instead of the missing-view error.
      AppCompatImageView buttonAlert = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (buttonAlert == null) {
        break missingId;
      }

      id = R.id.button_home_location;
      AppCompatImageView buttonHomeLocation = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (buttonHomeLocation == null) {
        break missingId;
      }

      id = R.id.button_layer_menu;
      AppCompatImageView buttonLayerMenu = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (buttonLayerMenu == null) {
        break missingId;
      }

      id = R.id.button_play;
      View buttonPlay = LocationManager2.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_switch_menu;
      AppCompatImageView buttonSwitchMenu = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (buttonSwitchMenu == null) {
        break missingId;
      }

      id = R.id.iv_loaded_error;
      AppCompatImageView ivLoadedError = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivLoadedError == null) {
        break missingId;
      }

      id = R.id.layer_card;
      CardView layerCard = (CardView) LocationManager2.findChildViewById(rootView, id);
      if (layerCard == null) {
        break missingId;
      }

      id = R.id.layer_list;
      RecyclerView layerList = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (layerList == null) {
        break missingId;
      }

      id = R.id.menu_check_iso_lines_sw;
      SwitchCompat menuCheckIsoLinesSw = (SwitchCompat) LocationManager2.findChildViewById(rootView, id);
      if (menuCheckIsoLinesSw == null) {
        break missingId;
      }

      id = R.id.menu_check_particles_sw;
      SwitchCompat menuCheckParticlesSw = (SwitchCompat) LocationManager2.findChildViewById(rootView, id);
      if (menuCheckParticlesSw == null) {
        break missingId;
      }

      id = R.id.radar_cache_image;
      AppCompatImageView radarCacheImage = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (radarCacheImage == null) {
        break missingId;
      }

      id = R.id.radar_failed_layout;
      LinearLayout radarFailedLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (radarFailedLayout == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      RadarConstraintLayout radarLayout = (RadarConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.radar_progress;
      ProgressBar radarProgress = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (radarProgress == null) {
        break missingId;
      }

      // No null check is needed since `rootView` is the method argument; a root that is not a
      // `ConstraintLayout` fails here with `ClassCastException`.
      ConstraintLayout radarRoot = (ConstraintLayout) rootView;

      id = R.id.switch_list;
      LinearLayout switchList = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (switchList == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      AppCompatTextView tvLoadFailed = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      // All 17 lookups succeeded, so every field the constructor receives is non-null.
      return new LayoutWindyRadarBinding((ConstraintLayout) rootView, buttonAlert,
          buttonHomeLocation, buttonLayerMenu, buttonPlay, buttonSwitchMenu, ivLoadedError,
          layerCard, layerList, menuCheckIsoLinesSw, menuCheckParticlesSw, radarCacheImage,
          radarFailedLayout, radarLayout, radarProgress, radarRoot, switchList, tvLoadFailed);
    }
    // `getResourceName` turns the numeric ID into its package:type/entry form, so a missing
    // `button_alert` yields a name ending in id/button_alert.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a `NullPointerException` whose message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
