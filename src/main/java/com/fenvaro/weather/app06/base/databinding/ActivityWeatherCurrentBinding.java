/*
 * View binding for the current-weather layout, with a LinearLayout root. It holds typed references
 * to the animated icon, banner, health button row, item list, scroll view, nested title binding
 * and temperature text. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each child by id and builds the binding only when all of them are found. A missing
 * child produces a NullPointerException that names the missing id.
 */
package com.fenvaro.weather.app06.base.databinding;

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
import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final AppCompatTextView tvMainTemp;

  private ActivityWeatherCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivMainIc, @NonNull FrameLayout layoutBanner,
      @NonNull LinearLayout layoutHealthBtn, @NonNull RecyclerView layoutItems,
      @NonNull NestedScrollView nestedScrollView, @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull AppCompatTextView tvMainTemp) {
    this.rootView = rootView;
    this.ivMainIc = ivMainIc;
    this.layoutBanner = layoutBanner;
    this.layoutHealthBtn = layoutHealthBtn;
    this.layoutItems = layoutItems;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
    this.tvMainTemp = tvMainTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that addView below controls attachment. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_weather_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when the block exits it still holds the id that failed.
      // Because the views are checked in this order, only the first missing view is reported even
      // when several are absent.
      id = R.id.iv_main_ic;
      // Children are looked up through LocationManager2.findChildViewById, and any null result is
      // treated as missing.
      LottieAnimationView ivMainIc = LocationManager2.findChildViewById(rootView, R.id.iv_main_ic);
      if (ivMainIc == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = LocationManager2.findChildViewById(rootView, R.id.layout_banner);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_health_btn;
      LinearLayout layoutHealthBtn = LocationManager2.findChildViewById(rootView, R.id.layout_health_btn);
      if (layoutHealthBtn == null) {
        break missingId;
      }

      id = R.id.layout_items;
      RecyclerView layoutItems = LocationManager2.findChildViewById(rootView, R.id.layout_items);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = LocationManager2.findChildViewById(rootView, R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }
      // The title is wrapped in its own LayoutPagerTitleBaseBinding, whose bind can raise its own
      // error for children missing inside the title.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_main_temp;
      AppCompatTextView tvMainTemp = LocationManager2.findChildViewById(rootView, R.id.tv_main_temp);
      if (tvMainTemp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a wrongly typed
      // root fails with a ClassCastException.
      return new ActivityWeatherCurrentBinding((LinearLayout) rootView, ivMainIc, layoutBanner,
          layoutHealthBtn, layoutItems, nestedScrollView, binding_titleView, tvMainTemp);
    }
    // The numeric id is turned into its full resource name for the message. An id unknown to the
    // resources would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
