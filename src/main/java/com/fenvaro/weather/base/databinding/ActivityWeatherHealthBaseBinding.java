/*
 * Binds the activity_weather_health_base layout: a ConstraintLayout root with an
 * AppCompatImageView, a FrameLayout, a ContentLoadingProgressBar, a RecyclerView, an included
 * title layout, two TextViews and a NestedScrollView. Either inflate overload builds the tree and
 * passes it to bind, which is the only place instances are made. bind looks up each of the eight
 * ids once, in field order, and stores the views in final fields. The first missing id is turned
 * into its resource name and thrown in a NullPointerException.
 */
package com.fenvaro.weather.base.databinding;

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

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_health_base, each looked up once in bind.
 */
public final class ActivityWeatherHealthBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconLife;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * The layout must declare progress_bar as a ContentLoadingProgressBar, because a plain
   * ProgressBar under that id would fail the cast in bind.
   */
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

  /**
   * viewHealthDetail is the NestedScrollView itself; its contents are not bound separately here.
   */
  @NonNull
  public final NestedScrollView viewHealthDetail;

  private ActivityWeatherHealthBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconLife, @NonNull FrameLayout layoutBanner, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerHealth, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TextView tvLifeName, @NonNull TextView tvLifeText, @NonNull NestedScrollView viewHealthDetail) {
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
  public static ActivityWeatherHealthBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHealthBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_health_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHealthBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // If tv_life_text is missing, the six lookups before it succeed and title_view has already
    // been wrapped. The message then names tv_life_text, and view_health_detail is never searched.
    missingId: {
      id = R.id.icon_life;
      AppCompatImageView iconLife = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (iconLife == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_health;
      RecyclerView recyclerHealth = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (recyclerHealth == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after title_view has been found, so the nested bind gets a non-null root.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_life_name;
      TextView tvLifeName = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvLifeName == null) {
        break missingId;
      }

      id = R.id.tv_life_text;
      TextView tvLifeText = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvLifeText == null) {
        break missingId;
      }

      id = R.id.view_health_detail;
      NestedScrollView viewHealthDetail = (NestedScrollView) LocationManager2.findChildViewById(rootView, id);
      if (viewHealthDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different outer element throws
      // ClassCastException.
      return new ActivityWeatherHealthBaseBinding((ConstraintLayout) rootView, iconLife, layoutBanner, progressBar, recyclerHealth, binding_titleView, tvLifeName, tvLifeText, viewHealthDetail);
    }
    // getResourceName yields a "package:id/name" string, for example "<package>:id/tv_life_text"
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
