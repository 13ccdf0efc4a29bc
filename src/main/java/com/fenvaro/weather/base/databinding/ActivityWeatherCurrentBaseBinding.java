/*
 * Binds the activity_weather_current_base layout: a LinearLayout root holding a
 * LottieAnimationView, two AppCompatTextViews, a RecyclerView, a NestedScrollView, a FrameLayout,
 * a LinearLayout and an included title layout. Either inflate overload builds the tree and ends in
 * bind. bind finds each child once, in a fixed order, and keeps it in a final public field. If any
 * of the eight ids is missing, bind throws a NullPointerException naming the first one not found,
 * so a layout change that drops or renames an id fails on the first inflate.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_current_base, each looked up once in bind.
 */
public final class ActivityWeatherCurrentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare iv_main_ic as a LottieAnimationView, because a plain ImageView under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final LottieAnimationView ivMainIc;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutHealthBtn;

  @NonNull
  public final RecyclerView layoutItems;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * titleView holds the included layout's binding, not its root View.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final AppCompatTextView tvMainDescribe;

  @NonNull
  public final AppCompatTextView tvMainTemp;

  private ActivityWeatherCurrentBaseBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivMainIc, @NonNull FrameLayout layoutBanner, @NonNull LinearLayout layoutHealthBtn, @NonNull RecyclerView layoutItems, @NonNull NestedScrollView nestedScrollView, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull AppCompatTextView tvMainDescribe, @NonNull AppCompatTextView tvMainTemp) {
    this.rootView = rootView;
    this.ivMainIc = ivMainIc;
    this.layoutBanner = layoutBanner;
    this.layoutHealthBtn = layoutHealthBtn;
    this.layoutItems = layoutItems;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
    this.tvMainDescribe = tvMainDescribe;
    this.tvMainTemp = tvMainTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherCurrentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is returned detached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherCurrentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens only in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_current_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherCurrentBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in field order. For example, if layout_items is missing, the first three
    // succeed, id stays at R.id.layout_items and the remaining four are never searched.
    missingId: {
      id = R.id.iv_main_ic;
      LottieAnimationView ivMainIc = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (ivMainIc == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_health_btn;
      LinearLayout layoutHealthBtn = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutHealthBtn == null) {
        break missingId;
      }

      id = R.id.layout_items;
      RecyclerView layoutItems = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) LocationManager2.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Reached only after title_view has been found, so the nested bind receives the included
      // layout's root.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_main_describe;
      AppCompatTextView tvMainDescribe = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvMainDescribe == null) {
        break missingId;
      }

      id = R.id.tv_main_temp;
      AppCompatTextView tvMainTemp = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvMainTemp == null) {
        break missingId;
      }

      return new ActivityWeatherCurrentBaseBinding((LinearLayout) rootView, ivMainIc, layoutBanner, layoutHealthBtn, layoutItems, nestedScrollView, binding_titleView, tvMainDescribe, tvMainTemp);
    }
    // Resolves the failing id to its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
