/*
 * Gives typed access to the activity_location_base layout, whose ConstraintLayout root holds two
 * CardView fields, an add-location text, a tips text, an image view, a loading LinearLayout and a
 * LottieAnimationView. inflate produces the view tree and passes it to bind, which resolves the
 * seven ids in a fixed order and builds the instance through the private constructor. Unlike the
 * other bindings here, it has no included title bar, so no nested binding is created. Any missing
 * id stops the lookups and raises an exception naming it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityLocationBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken by casting the root view, so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final AppCompatTextView addLocationTv;

  /**
   * Declared as a CardView despite the Btn suffix; bind throws ClassCastException if the layout
   * puts another view class under this id.
   */
  @NonNull
  public final CardView allowLocationBtn;

  @NonNull
  public final CardView goSearchBtn;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LottieAnimationView locatingAnimView;

  @NonNull
  public final AppCompatTextView locationTipsTv;

  @NonNull
  public final AppCompatImageView requestLocationIv;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private ActivityLocationBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull AppCompatTextView addLocationTv,
      @NonNull CardView allowLocationBtn, @NonNull CardView goSearchBtn,
      @NonNull LinearLayout loadingView, @NonNull LottieAnimationView locatingAnimView,
      @NonNull AppCompatTextView locationTipsTv,
      @NonNull AppCompatImageView requestLocationIv) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.addLocationTv = addLocationTv;
    this.allowLocationBtn = allowLocationBtn;
    this.goSearchBtn = goSearchBtn;
    this.loadingView = loadingView;
    this.locatingAnimView = locatingAnimView;
    this.locationTipsTv = locationTipsTv;
    this.requestLocationIv = requestLocationIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below runs only when it
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBaseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;
      id = R.id.add_location_tv;
      AppCompatTextView addLocationTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (addLocationTv == null) {
        break missingId;
      }

      id = R.id.allow_location_btn;
      CardView allowLocationBtn = (CardView) LocationManager2.findChildViewById(rootView, id);
      if (allowLocationBtn == null) {
        break missingId;
      }

      id = R.id.go_search_btn;
      CardView goSearchBtn = (CardView) LocationManager2.findChildViewById(rootView, id);
      if (goSearchBtn == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locating_anim_view;
      // Only a LottieAnimationView under this id passes the cast; an ordinary image view would
      // throw ClassCastException.
      LottieAnimationView locatingAnimView = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (locatingAnimView == null) {
        break missingId;
      }

      id = R.id.location_tips_tv;
      AppCompatTextView locationTipsTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (locationTipsTv == null) {
        break missingId;
      }

      id = R.id.request_location_iv;
      AppCompatImageView requestLocationIv = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (requestLocationIv == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityLocationBaseBinding((ConstraintLayout) rootView, activityRoot,
          addLocationTv, allowLocationBtn, goSearchBtn, loadingView, locatingAnimView,
          locationTipsTv, requestLocationIv);
    }
    // For example, a layout missing loading_view gives a message ending in id/loading_view, and
    // the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
