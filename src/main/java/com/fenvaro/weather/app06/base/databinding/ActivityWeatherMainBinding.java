/*
 * View binding for the main weather screen, with a LinearLayout root. It exposes the toolbar and
 * its buttons, title marquee, menu icon, banner, main view pager, page indicator and an anchor
 * view. Both inflate overloads inflate the layout and call bind. bind treats the root itself as
 * activityRoot and then resolves each remaining child by id in order. It throws a
 * NullPointerException naming the first id that cannot be found, and otherwise builds the binding.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final AppCompatImageView btnAlarm;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView btnWidget;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final MainViewPager mainViewpager;

  @NonNull
  public final View moreAnchorView;

  @NonNull
  public final AppCompatImageView toolbarAcMainMenu;

  @NonNull
  public final MarqueeText toolbarTvTitle;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  private ActivityWeatherMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull AppCompatImageView btnAlarm,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatImageView btnWidget,
      @NonNull FrameLayout layoutBanner, @NonNull ConstraintLayout mainToolbar,
      @NonNull MainViewPager mainViewpager, @NonNull View moreAnchorView,
      @NonNull AppCompatImageView toolbarAcMainMenu, @NonNull MarqueeText toolbarTvTitle,
      @NonNull ViewPagerIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnAlarm = btnAlarm;
    this.btnMore = btnMore;
    this.btnWidget = btnWidget;
    this.layoutBanner = layoutBanner;
    this.mainToolbar = mainToolbar;
    this.mainViewpager = mainViewpager;
    this.moreAnchorView = moreAnchorView;
    this.toolbarAcMainMenu = toolbarAcMainMenu;
    this.toolbarTvTitle = toolbarTvTitle;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches only through addView, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // activityRoot is the root itself, so it and getRoot() are the same object. This cast runs
      // before any lookup, so a non-LinearLayout root fails immediately with a ClassCastException
      // and is never reported as a missing id.
      LinearLayout activityRoot = (LinearLayout) rootView;

      // Each id is assigned before its lookup, so after an early exit the variable names the view
      // that failed. When several views are absent, only the earliest in this order is reported.
      id = R.id.btn_alarm;
      // Looked up through LocationManager2.findChildViewById, and null counts as missing.
      AppCompatImageView btnAlarm = LocationManager2.findChildViewById(rootView, R.id.btn_alarm);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = LocationManager2.findChildViewById(rootView, R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_widget;
      AppCompatImageView btnWidget = LocationManager2.findChildViewById(rootView, R.id.btn_widget);
      if (btnWidget == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = LocationManager2.findChildViewById(rootView, R.id.layout_banner);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      ConstraintLayout mainToolbar = LocationManager2.findChildViewById(rootView, R.id.main_toolbar);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      // MainViewPager is a custom type, so the view with this id in the layout must be of that
      // class or a subclass.
      MainViewPager mainViewpager = LocationManager2.findChildViewById(rootView, R.id.main_viewpager);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.more_anchor_view;
      // Typed as a plain View, so any widget with this id satisfies the check.
      View moreAnchorView = LocationManager2.findChildViewById(rootView, R.id.more_anchor_view);
      if (moreAnchorView == null) {
        break missingId;
      }

      id = R.id.toolbar_ac_main_menu;
      AppCompatImageView toolbarAcMainMenu = LocationManager2.findChildViewById(rootView, R.id.toolbar_ac_main_menu);
      if (toolbarAcMainMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      MarqueeText toolbarTvTitle = LocationManager2.findChildViewById(rootView, R.id.toolbar_tv_title);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      ViewPagerIndicator viewPagerIndicator = LocationManager2.findChildViewById(rootView, R.id.view_pager_indicator);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as activityRoot.
      return new ActivityWeatherMainBinding((LinearLayout) rootView, activityRoot, btnAlarm, btnMore,
          btnWidget, layoutBanner, mainToolbar, mainViewpager, moreAnchorView, toolbarAcMainMenu,
          toolbarTvTitle, viewPagerIndicator);
    }
    // Resolves the numeric id to its resource name for the message. An id the resources cannot
    // resolve would throw there first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
