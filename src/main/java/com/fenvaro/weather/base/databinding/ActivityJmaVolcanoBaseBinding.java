/*
 * Gives typed access to the activity_jma_volcano_base layout: a LinearLayout root with a banner
 * frame, an included title bar and a volcano frame. inflate builds the view tree and calls bind.
 * bind resolves the ids, binds the title include and constructs the instance, throwing with the
 * resource name of the first absent id.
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

public final class ActivityJmaVolcanoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root by a cast, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final FrameLayout volcanoLayout;

  private ActivityJmaVolcanoBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull FrameLayout layoutBanner,
      @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull FrameLayout volcanoLayout) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.layoutBanner = layoutBanner;
    this.titleView = titleView;
    this.volcanoLayout = volcanoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJmaVolcanoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJmaVolcanoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_jma_volcano_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJmaVolcanoBaseBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break leaves id on the failed lookup and jumps to the throw.
    missingId: {
      LinearLayout activityRoot = (LinearLayout) rootView;
      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Unlike the report binding, the title include is bound before volcano_layout is looked up,
      // so it is bound even when volcano_layout is missing and the call then throws.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.volcano_layout;
      FrameLayout volcanoLayout = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (volcanoLayout == null) {
        break missingId;
      }

      return new ActivityJmaVolcanoBaseBinding((LinearLayout) rootView, activityRoot, layoutBanner,
          binding_titleView, volcanoLayout);
    }
    // The message uses the package:type/entry name; for example, it ends in id/volcano_layout when
    // that frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
