/*
 * Binds the Mars screen layout R.layout.activity_mars_now. inflate builds the tree, and bind
 * gathers a title row with back and daily buttons, a background image, a frame, a loading bar, a
 * daily list and one view kept as a plain View, each in a final field. The root itself doubles as
 * activityRoot. Lookups run in order, and the first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Created only through bind; all public fields are final and set once in the private constructor.
 */
public final class ActivityMarsNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  /**
   * Kept as a plain View with no cast, so any view class under ad_switch_view is accepted.
   */
  @NonNull
  public final View adSwitchView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDaily;

  @NonNull
  public final LinearLayout layoutViewTitle;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ImageView marsBackground;

  @NonNull
  public final FrameLayout marsLayout;

  @NonNull
  public final RecyclerView rvMarsDaily;

  private ActivityMarsNowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activityRoot, @NonNull View adSwitchView, @NonNull ImageView btnBack, @NonNull ImageView btnDaily, @NonNull LinearLayout layoutViewTitle, @NonNull ProgressBar loadingPb, @NonNull ImageView marsBackground, @NonNull FrameLayout marsLayout, @NonNull RecyclerView rvMarsDaily) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.adSwitchView = adSwitchView;
    this.btnBack = btnBack;
    this.btnDaily = btnDaily;
    this.layoutViewTitle = layoutViewTitle;
    this.loadingPb = loadingPb;
    this.marsBackground = marsBackground;
    this.marsLayout = marsLayout;
    this.rvMarsDaily = rvMarsDaily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarsNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params to the inflater, because attach is false there. The root is
   * added to parent explicitly when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ActivityMarsNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mars_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarsNowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which the exception reports after a break. activityRoot needs
    // no id, because it is the root itself.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.ad_switch_view;
      View adSwitchView = LocationManager2.findChildViewById(rootView, id);
      if (adSwitchView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_daily;
      ImageView btnDaily = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.layout_view_title;
      LinearLayout layoutViewTitle = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutViewTitle == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.mars_background;
      ImageView marsBackground = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (marsBackground == null) {
        break missingId;
      }

      id = R.id.mars_layout;
      FrameLayout marsLayout = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (marsLayout == null) {
        break missingId;
      }

      id = R.id.rv_mars_daily;
      RecyclerView rvMarsDaily = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (rvMarsDaily == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded, so no field of the binding is null.
      return new ActivityMarsNowBinding((ConstraintLayout) rootView, activityRoot, adSwitchView, btnBack, btnDaily, layoutViewTitle, loadingPb, marsBackground, marsLayout, rvMarsDaily);
    }
    // Reached only by a break. If, say, loading_pb is absent, id equals R.id.loading_pb when the
    // block is left, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
