/*
 * Wraps the inflated activity_weather_hourly_base layout. inflate builds the view tree and passes
 * its root to bind, which asks LocationManager2.findChildViewById for each required id in a fixed
 * order. Only when every id yields a view does bind store them in final public fields. Otherwise
 * the first id that comes back null is reported by resource name in a NullPointerException, so a
 * returned binding never has an empty field. The title area is kept as a nested
 * LayoutPagerTitleBaseBinding built from the view found under title_view.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_hourly_base, each looked up once in bind.
 */
public final class ActivityWeatherHourlyBaseBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to CoordinatorLayout only
   * after all child lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentTitleBar;

  /**
   * Not a view but the binding of the title layout, made in bind by passing the view found under
   * title_view to LayoutPagerTitleBaseBinding.bind.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final AppCompatTextView tempTv;

  @NonNull
  public final AppCompatTextView feelLikeTempTv;

  @NonNull
  public final AppCompatTextView dateTv;

  /**
   * Typed as TabRecyclerView, so a view under hourly_rv of another class makes the cast in bind
   * throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final TabRecyclerView hourlyRv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 hourlyPager;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityWeatherHourlyBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentTitleBar, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull AppCompatTextView tempTv, @NonNull AppCompatTextView feelLikeTempTv, @NonNull AppCompatTextView dateTv, @NonNull TabRecyclerView hourlyRv, @NonNull View dividerView, @NonNull ViewPager2 hourlyPager, @NonNull ProgressBar loadingBar, @NonNull FrameLayout layoutBanner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentTitleBar = contentTitleBar;
    this.titleView = titleView;
    this.tempTv = tempTv;
    this.feelLikeTempTv = feelLikeTempTv;
    this.dateTv = dateTv;
    this.hourlyRv = hourlyRv;
    this.dividerView = dividerView;
    this.hourlyPager = hourlyPager;
    this.loadingBar = loadingBar;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHourlyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHourlyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become LayoutParams for it. false makes
    // inflate return the layout's own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_weather_hourly_base, parent, false);
    // If attachToParent is true, a non-null parent is required; a null one throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHourlyBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A null result breaks out of this labelled block to the error path and skips the constructor.
    // Order decides which id is named: if content_title_bar and temp_tv are both missing, only
    // content_title_bar is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) LocationManager2.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_title_bar;
      ConstraintLayout contentTitleBar = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (contentTitleBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Built at once, so the nested binding's own lookups run before temp_tv and the later ids
      // are checked.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.temp_tv;
      AppCompatTextView tempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.feel_like_temp_tv;
      AppCompatTextView feelLikeTempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (feelLikeTempTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.hourly_rv;
      TabRecyclerView hourlyRv = (TabRecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (hourlyRv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = (View) LocationManager2.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hourly_pager;
      ViewPager2 hourlyPager = (ViewPager2) LocationManager2.findChildViewById(rootView, id);
      if (hourlyPager == null) {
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

      return new ActivityWeatherHourlyBaseBinding((CoordinatorLayout) rootView, appBar, contentTitleBar, binding_titleView, tempTv, feelLikeTempTv, dateTv, hourlyRv, dividerView, hourlyPager, loadingBar, layoutBanner);
    }
    // getResourceName gives the id's full name in package:type/entry form, for example one ending
    // in id/date_tv when date_tv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
