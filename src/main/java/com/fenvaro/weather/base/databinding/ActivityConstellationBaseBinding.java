/*
 * Binds the constellation screen, whose layout root is a CoordinatorLayout holding an app bar, a
 * tab layout with a pager, two header layouts, a loading and error area and a title include. bind
 * uses the root itself as activityRoot, then looks up fifteen views in a fixed order. It wraps the
 * title include in a LayoutPagerTitleBaseBinding and stores everything in final fields. The first
 * lookup that returns null ends the sequence, and the method throws a NullPointerException naming
 * that id, so a returned binding has no null field.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.thonor.ctshttqyg.R;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Public fields are filled once in the private constructor and never reassigned. bind is the only
 * place that creates an instance, since both inflate methods delegate to it.
 */
public final class ActivityConstellationBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView. bind casts the root to CoordinatorLayout and passes it for both
   * constructor parameters, so callers can use either this field or getRoot().
   */
  @NonNull
  public final CoordinatorLayout activityRoot;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout constellationHeaderLayout;

  @NonNull
  public final MainViewPager constellationPage;

  @NonNull
  public final TabLayout constellationTabLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout currentConstellationHeaderLayout;

  @NonNull
  public final TextView errorTextTv;

  @NonNull
  public final TextView itemChangeBtn;

  @NonNull
  public final TextView itemConstellationDateTv;

  @NonNull
  public final ImageView itemConstellationIcon;

  @NonNull
  public final TextView itemConstellationNameTv;

  @NonNull
  public final LinearLayout loadingErrorLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView refreshBtn;

  /**
   * A nested binding rather than a view. The include found under R.id.title_view is bound by
   * LayoutPagerTitleBaseBinding.bind before being stored here.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  private ActivityConstellationBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout activityRoot, @NonNull AppBarLayout appBar, @NonNull LinearLayout constellationHeaderLayout, @NonNull MainViewPager constellationPage, @NonNull TabLayout constellationTabLayout, @NonNull FrameLayout contentLayout, @NonNull LinearLayout currentConstellationHeaderLayout, @NonNull TextView errorTextTv, @NonNull TextView itemChangeBtn, @NonNull TextView itemConstellationDateTv, @NonNull ImageView itemConstellationIcon, @NonNull TextView itemConstellationNameTv, @NonNull LinearLayout loadingErrorLayout, @NonNull ProgressBar progressCircular, @NonNull TextView refreshBtn, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.appBar = appBar;
    this.constellationHeaderLayout = constellationHeaderLayout;
    this.constellationPage = constellationPage;
    this.constellationTabLayout = constellationTabLayout;
    this.contentLayout = contentLayout;
    this.currentConstellationHeaderLayout = currentConstellationHeaderLayout;
    this.errorTextTv = errorTextTv;
    this.itemChangeBtn = itemChangeBtn;
    this.itemConstellationDateTv = itemConstellationDateTv;
    this.itemConstellationIcon = itemConstellationIcon;
    this.itemConstellationNameTv = itemConstellationNameTv;
    this.loadingErrorLayout = loadingErrorLayout;
    this.progressCircular = progressCircular;
    this.refreshBtn = refreshBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is passed to the inflater as false so that parent only shapes the root's layout params.
   * The root is then added explicitly when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityConstellationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_constellation_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationBaseBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, and after a break it is the id reported in the
    // exception. It is never set for activityRoot, which needs no lookup.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException at once rather than a missing-view error.
      CoordinatorLayout activityRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) LocationManager2.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.constellation_header_layout;
      LinearLayout constellationHeaderLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (constellationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.constellation_page;
      MainViewPager constellationPage = (MainViewPager) LocationManager2.findChildViewById(rootView, id);
      if (constellationPage == null) {
        break missingId;
      }

      id = R.id.constellation_tab_layout;
      TabLayout constellationTabLayout = (TabLayout) LocationManager2.findChildViewById(rootView, id);
      if (constellationTabLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.current_constellation_header_layout;
      LinearLayout currentConstellationHeaderLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (currentConstellationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.error_text_tv;
      TextView errorTextTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = R.id.item_change_btn;
      TextView itemChangeBtn = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (itemChangeBtn == null) {
        break missingId;
      }

      id = R.id.item_constellation_date_tv;
      TextView itemConstellationDateTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (itemConstellationDateTv == null) {
        break missingId;
      }

      id = R.id.item_constellation_icon;
      ImageView itemConstellationIcon = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (itemConstellationIcon == null) {
        break missingId;
      }

      id = R.id.item_constellation_name_tv;
      TextView itemConstellationNameTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (itemConstellationNameTv == null) {
        break missingId;
      }

      id = R.id.loading_error_layout;
      LinearLayout loadingErrorLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (loadingErrorLayout == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Looked up as a plain View because it is an include. Its children are bound by
      // LayoutPagerTitleBaseBinding.bind only after this null check passes.
      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      // rootView is passed twice: once as the private root returned by getRoot, and once as the
      // public activityRoot field.
      return new ActivityConstellationBaseBinding((CoordinatorLayout) rootView, activityRoot, appBar, constellationHeaderLayout, constellationPage, constellationTabLayout, contentLayout, currentConstellationHeaderLayout, errorTextTv, itemChangeBtn, itemConstellationDateTv, itemConstellationIcon, itemConstellationNameTv, loadingErrorLayout, progressCircular, refreshBtn, binding_titleView);
    }
    // Reached only by a break. For example, a layout lacking progress_circular stops at that step
    // with id equal to R.id.progress_circular, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
