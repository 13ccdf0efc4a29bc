/*
 * Wraps the inflated radar card, a CardView root holding a title, a radar frame with a web view
 * container, a progress bar, failure views, and full-map and locate buttons. inflate creates the
 * tree and passes it to bind, which fetches each required child through
 * LocationManager2.findChildViewById and stores it in a public final field. The root CardView
 * fills both rootView and radarMapHolder. bind checks nine ids in a fixed order, and the first one
 * that yields null stops the search and raises an exception naming that id, so no partly filled
 * binding is returned.
 */
package com.fenvaro.weather.base.databinding;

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
import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_holder_main_radar: the radar card with its web view container, loading and error views and map buttons.
 */
public final class BaseLayoutHolderMainRadarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as radarMapHolder.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnFullMap;

  @NonNull
  public final AppCompatImageView btnLocationMy;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView ivLoadedError;

  @NonNull
  public final LinearLayout radarContent;

  @NonNull
  public final FrameLayout radarFrame;

  /**
   * Not a searched child: bind fills it with the root CardView itself.
   */
  @NonNull
  public final CardView radarMapHolder;

  @NonNull
  public final ProgressBar radarPb;

  @NonNull
  public final AppCompatTextView tvLoadFailed;

  @NonNull
  public final FrameLayout webViewParent;

  private BaseLayoutHolderMainRadarBinding(@NonNull CardView rootView, @NonNull AppCompatImageView btnFullMap, @NonNull AppCompatImageView btnLocationMy, @NonNull AppCompatTextView itemTitle, @NonNull AppCompatImageView ivLoadedError, @NonNull LinearLayout radarContent, @NonNull FrameLayout radarFrame, @NonNull CardView radarMapHolder, @NonNull ProgressBar radarPb, @NonNull AppCompatTextView tvLoadFailed, @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.btnFullMap = btnFullMap;
    this.btnLocationMy = btnLocationMy;
    this.itemTitle = itemTitle;
    this.ivLoadedError = ivLoadedError;
    this.radarContent = radarContent;
    this.radarFrame = radarFrame;
    this.radarMapHolder = radarMapHolder;
    this.radarPb = radarPb;
    this.tvLoadFailed = tvLoadFailed;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutHolderMainRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutHolderMainRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters; when attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_holder_main_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutHolderMainRadarBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; when a lookup breaks out, it still holds the
    // failing id for the message after the block.
    int id;
    missingId: {
      // Each step sets id first and then looks it up, so a break always leaves id pointing at the
      // view that came back null.
      id = R.id.btn_full_map;
      AppCompatImageView btnFullMap = LocationManager2.findChildViewById(rootView, id);
      if (btnFullMap == null) {
        break missingId;
      }

      id = R.id.btn_location_my;
      AppCompatImageView btnLocationMy = LocationManager2.findChildViewById(rootView, id);
      if (btnLocationMy == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = LocationManager2.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_loaded_error;
      AppCompatImageView ivLoadedError = LocationManager2.findChildViewById(rootView, id);
      if (ivLoadedError == null) {
        break missingId;
      }

      id = R.id.radar_content;
      LinearLayout radarContent = LocationManager2.findChildViewById(rootView, id);
      if (radarContent == null) {
        break missingId;
      }

      id = R.id.radar_frame;
      FrameLayout radarFrame = LocationManager2.findChildViewById(rootView, id);
      if (radarFrame == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it has no id step; the cast throws
      // ClassCastException if the layout's root is not a CardView.
      CardView radarMapHolder = (CardView) rootView;

      // Example: a layout without radar_pb passes the first six lookups, breaks here, and the
      // exception names radar_pb; tv_load_failed and web_view_parent are never searched.
      id = R.id.radar_pb;
      ProgressBar radarPb = LocationManager2.findChildViewById(rootView, id);
      if (radarPb == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      AppCompatTextView tvLoadFailed = LocationManager2.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      id = R.id.web_view_parent;
      FrameLayout webViewParent = LocationManager2.findChildViewById(rootView, id);
      if (webViewParent == null) {
        break missingId;
      }

      // Only reached after all nine lookups return non-null views.
      return new BaseLayoutHolderMainRadarBinding((CardView) rootView, btnFullMap, btnLocationMy, itemTitle, ivLoadedError, radarContent, radarFrame, radarMapHolder, radarPb, tvLoadFailed, webViewParent);
    }
    // getResourceName gives the id's full resource name, package:id/entry, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
