/*
 * Holds typed references to the views of the activity_datasource_switch_detail_base layout: a
 * confirm button, banner frame, a frame, a MainViewPager, a TabLayout, a subtitle text and an
 * included title bar. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the seven ids in order, binds the title include through LayoutPagerTitleBaseBinding and
 * builds the instance with all fields final. A missing id stops the lookups and ends in an
 * exception that names it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.material.tabs.TabLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityDatasourceSwitchDetailBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Obtained by casting the root rather than by id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final FrameLayout layoutDatasourceFrame;

  @NonNull
  public final MainViewPager layoutDatasourcePager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textDatasourceSubTitle;

  /**
   * A nested binding for the included title layout rather than a single view.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  private ActivityDatasourceSwitchDetailBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull AppCompatTextView btnConfirm,
      @NonNull FrameLayout layoutBanner, @NonNull FrameLayout layoutDatasourceFrame,
      @NonNull MainViewPager layoutDatasourcePager, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textDatasourceSubTitle,
      @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnConfirm = btnConfirm;
    this.layoutBanner = layoutBanner;
    this.layoutDatasourceFrame = layoutDatasourceFrame;
    this.layoutDatasourcePager = layoutDatasourcePager;
    this.tabLayout = tabLayout;
    this.textDatasourceSubTitle = textDatasourceSubTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatasourceSwitchDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatasourceSwitchDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when asked, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_datasource_switch_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatasourceSwitchDetailBaseBinding bind(@NonNull View rootView) {
    // Holds the last id tried; after a break it names the first view that was not found.
    int id;
    missingId: {
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_datasource_frame;
      FrameLayout layoutDatasourceFrame = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutDatasourceFrame == null) {
        break missingId;
      }

      id = R.id.layout_datasource_pager;
      // MainViewPager is an app class; the cast fails with ClassCastException if the layout
      // declares a different pager type under this id.
      MainViewPager layoutDatasourcePager = (MainViewPager) LocationManager2.findChildViewById(rootView, id);
      if (layoutDatasourcePager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_datasource_sub_title;
      AppCompatTextView textDatasourceSubTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (textDatasourceSubTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title include is bound last, so any exception from its own bind comes only after the
      // six direct lookups have succeeded.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      return new ActivityDatasourceSwitchDetailBaseBinding((ConstraintLayout) rootView, activityRoot,
          btnConfirm, layoutBanner, layoutDatasourceFrame, layoutDatasourcePager, tabLayout,
          textDatasourceSubTitle, binding_titleView);
    }
    // Resolves the id to its resource name for the message; for example, the message ends in
    // id/tab_layout when the tabs are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
