/*
 * Binds the activity_weather_daily_base layout, whose root is a CoordinatorLayout holding an
 * AppBarLayout, an included title layout, a TabRecyclerView, a plain View, a ViewPager2, a
 * ProgressBar and a FrameLayout. inflate builds the tree and passes its root to bind. bind looks
 * up each of the seven ids once and stores the results in final fields. The first id that is not
 * found stops binding and is reported in a NullPointerException.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_daily_base, each looked up once in bind.
 */
public final class ActivityWeatherDailyBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * The layout must declare daily_rv as a TabRecyclerView for the cast in bind to succeed.
   */
  @NonNull
  public final TabRecyclerView dailyRv;

  /**
   * dividerView is kept as a plain View, so any widget type under divider_view passes the cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 dailyPager;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout layoutBanner;

  private ActivityWeatherDailyBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TabRecyclerView dailyRv, @NonNull View dividerView, @NonNull ViewPager2 dailyPager, @NonNull ProgressBar loadingBar, @NonNull FrameLayout layoutBanner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleView = titleView;
    this.dailyRv = dailyRv;
    this.dividerView = dividerView;
    this.dailyPager = dailyPager;
    this.loadingBar = loadingBar;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDailyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDailyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; the addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_daily_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDailyBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups follow field order, not position in the layout. If daily_pager is absent, the four
    // lookups before it succeed and the message names daily_pager.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) LocationManager2.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.daily_rv;
      TabRecyclerView dailyRv = (TabRecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (dailyRv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // The cast to View accepts any view, so this step can fail only if the id is missing.
      View dividerView = (View) LocationManager2.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.daily_pager;
      ViewPager2 dailyPager = (ViewPager2) LocationManager2.findChildViewById(rootView, id);
      if (dailyPager == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a different outer element would throw
      // ClassCastException.
      return new ActivityWeatherDailyBaseBinding((CoordinatorLayout) rootView, appBar, binding_titleView, dailyRv, dividerView, dailyPager, loadingBar, layoutBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
