/*
 * Binds the activity_weather_data_source layout: a ConstraintLayout root with a FrameLayout, a
 * LinearLayout, an AppCompatTextView, a RadioGroup and an included title layout. Both inflate
 * overloads build the tree and end in bind. bind finds each of the five ids once, in a fixed
 * order, and keeps the views in final fields. If any id is absent, bind throws a
 * NullPointerException naming the first missing one rather than returning a partly filled binding.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_data_source, each looked up once in bind.
 */
public final class ActivityWeatherDataSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout settingContentLayout;

  @NonNull
  public final AppCompatTextView settingOkayButton;

  /**
   * settingRadioGroup is the group itself; its individual buttons are not bound here, so they must
   * be reached through the group.
   */
  @NonNull
  public final RadioGroup settingRadioGroup;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * The constructor is private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityWeatherDataSourceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutBanner, @NonNull LinearLayout settingContentLayout, @NonNull AppCompatTextView settingOkayButton, @NonNull RadioGroup settingRadioGroup, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.settingContentLayout = settingContentLayout;
    this.settingOkayButton = settingOkayButton;
    this.settingRadioGroup = settingRadioGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below is the one attaching step and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDataSourceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // If setting_radio_group is missing, the three lookups before it succeed, id stays at
    // R.id.setting_radio_group and title_view is never searched.
    missingId: {
      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.setting_content_layout;
      LinearLayout settingContentLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (settingContentLayout == null) {
        break missingId;
      }

      id = R.id.setting_okay_button;
      AppCompatTextView settingOkayButton = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (settingOkayButton == null) {
        break missingId;
      }

      id = R.id.setting_radio_group;
      RadioGroup settingRadioGroup = (RadioGroup) LocationManager2.findChildViewById(rootView, id);
      if (settingRadioGroup == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Reached only with a non-null view, so the nested binding wraps the included layout's root.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      // The root is cast to ConstraintLayout, and any other outer element type throws
      // ClassCastException.
      return new ActivityWeatherDataSourceBinding((ConstraintLayout) rootView, layoutBanner, settingContentLayout, settingOkayButton, settingRadioGroup, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
