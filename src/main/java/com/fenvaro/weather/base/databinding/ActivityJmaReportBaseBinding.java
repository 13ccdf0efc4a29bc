/*
 * Gives typed access to the activity_jma_report_base layout, whose LinearLayout root holds a
 * banner frame, a report frame and an included title bar. inflate creates the view tree and hands
 * it to bind. bind resolves the three ids in order, binds the title include, and throws with the
 * name of the first id that is absent.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityJmaReportBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final FrameLayout reportLayout;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  private ActivityJmaReportBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull FrameLayout layoutBanner,
      @NonNull FrameLayout reportLayout, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.layoutBanner = layoutBanner;
    this.reportLayout = reportLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJmaReportBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJmaReportBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_jma_report_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJmaReportBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips to the error path with id still holding the lookup that failed.
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any lookup.
      LinearLayout activityRoot = (LinearLayout) rootView;
      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.report_layout;
      FrameLayout reportLayout = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title's children are resolved by the include's own binding, not here.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      return new ActivityJmaReportBaseBinding((LinearLayout) rootView, activityRoot, layoutBanner,
          reportLayout, binding_titleView);
    }
    // For example, a layout without report_layout gives a message ending in id/report_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
