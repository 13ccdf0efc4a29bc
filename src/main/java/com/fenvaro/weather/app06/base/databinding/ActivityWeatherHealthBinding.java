/*
 * View binding for the health activity layout, with a ConstraintLayout root. It holds the life
 * icon and text views, banner, progress bar, health list, detail scroll view and a nested title
 * binding. Both inflate overloads inflate the layout and pass the root to bind. bind resolves each
 * child by id in a fixed order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconLife;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerHealth;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final TextView tvLifeName;

  @NonNull
  public final TextView tvLifeText;

  @NonNull
  public final NestedScrollView viewHealthDetail;

  private ActivityWeatherHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconLife, @NonNull FrameLayout layoutBanner,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerHealth,
      @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TextView tvLifeName,
      @NonNull TextView tvLifeText, @NonNull NestedScrollView viewHealthDetail) {
    this.rootView = rootView;
    this.iconLife = iconLife;
    this.layoutBanner = layoutBanner;
    this.progressBar = progressBar;
    this.recyclerHealth = recyclerHealth;
    this.titleView = titleView;
    this.tvLifeName = tvLifeName;
    this.tvLifeText = tvLifeText;
    this.viewHealthDetail = viewHealthDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so callers must add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and attachment is done by addView only when requested.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_weather_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup so that, if the lookup returns null, the message
      // names exactly this view.
      id = R.id.icon_life;
      // LocationManager2.findChildViewById performs the lookup, and a null result marks the view
      // as missing.
      AppCompatImageView iconLife = LocationManager2.findChildViewById(rootView, R.id.icon_life);
      if (iconLife == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = LocationManager2.findChildViewById(rootView, R.id.layout_banner);
      if (layoutBanner == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the other ids, so it must match the layout
      // exactly.
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = LocationManager2.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_health;
      RecyclerView recyclerHealth = LocationManager2.findChildViewById(rootView, R.id.recycler_health);
      if (recyclerHealth == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }
      // The raw title view is converted into its own binding. That nested bind may fail on the
      // title's own children before the remaining lookups run.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_life_name;
      TextView tvLifeName = LocationManager2.findChildViewById(rootView, R.id.tv_life_name);
      if (tvLifeName == null) {
        break missingId;
      }

      id = R.id.tv_life_text;
      TextView tvLifeText = LocationManager2.findChildViewById(rootView, R.id.tv_life_text);
      if (tvLifeText == null) {
        break missingId;
      }

      id = R.id.view_health_detail;
      NestedScrollView viewHealthDetail = LocationManager2.findChildViewById(rootView, R.id.view_health_detail);
      if (viewHealthDetail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found. A different root
      // type fails with a ClassCastException rather than a missing-view message.
      return new ActivityWeatherHealthBinding((ConstraintLayout) rootView, iconLife, layoutBanner,
          progressBar, recyclerHealth, binding_titleView, tvLifeName, tvLifeText, viewHealthDetail);
    }
    // Converts the failing id into its resource name. An id the resources do not know would raise
    // a resources exception here instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
