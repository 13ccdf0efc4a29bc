/*
 * Wraps the inflated activity_weather_manage_base layout. inflate creates the tree and hands its
 * root to bind. bind fetches every required child through LocationManager2.findChildViewById, in
 * alphabetical order of the id names, and passes them all to the private constructor. A single
 * null result aborts the whole bind with a NullPointerException naming that id, so callers either
 * get a binding with every view present or an exception.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_manage_base, each looked up once in bind.
 */
public final class ActivityWeatherManageBaseBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it was given to ConstraintLayout as its final step, so only a
   * ConstraintLayout root can produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a FrameLayout, the type bind casts the ad_switch_view view to.
   */
  @NonNull
  public final FrameLayout adSwitchView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnStyle;

  /**
   * buttonTempC and buttonTempF are two separate TextViews under button_temp_c and button_temp_f,
   * looked up one after the other.
   */
  @NonNull
  public final TextView buttonTempC;

  @NonNull
  public final TextView buttonTempF;

  /**
   * Plain View, so bind stores it without a cast, and any view class under divider_search is
   * accepted.
   */
  @NonNull
  public final View dividerSearch;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final LinearLayout locationEmptyView;

  /**
   * locationRecycler and locationSwipeRecycler are distinct RecyclerViews with their own ids. Code
   * that drives one does not affect the other through this binding.
   */
  @NonNull
  public final RecyclerView locationRecycler;

  @NonNull
  public final RecyclerView locationSwipeRecycler;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout viewTempUnit;

  /**
   * Only bind calls this, and only once all fifteen views are non-null.
   */
  private ActivityWeatherManageBaseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adSwitchView, @NonNull ImageView backBtn, @NonNull ImageView btnStyle, @NonNull TextView buttonTempC, @NonNull TextView buttonTempF, @NonNull View dividerSearch, @NonNull ImageView editBtn, @NonNull ImageView locateBtn, @NonNull ImageView locationBtn, @NonNull LinearLayout locationEmptyView, @NonNull RecyclerView locationRecycler, @NonNull RecyclerView locationSwipeRecycler, @NonNull LinearLayout searchView, @NonNull TextView titleTv, @NonNull LinearLayout viewTempUnit) {
    this.rootView = rootView;
    this.adSwitchView = adSwitchView;
    this.backBtn = backBtn;
    this.btnStyle = btnStyle;
    this.buttonTempC = buttonTempC;
    this.buttonTempF = buttonTempF;
    this.dividerSearch = dividerSearch;
    this.editBtn = editBtn;
    this.locateBtn = locateBtn;
    this.locationBtn = locationBtn;
    this.locationEmptyView = locationEmptyView;
    this.locationRecycler = locationRecycler;
    this.locationSwipeRecycler = locationSwipeRecycler;
    this.searchView = searchView;
    this.titleTv = titleTv;
    this.viewTempUnit = viewTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherManageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root's layout_ attributes then get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherManageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned root is the layout's own root, which bind needs.
    // parent still lets layout_ attributes be resolved for that container.
    View root = inflater.inflate(R.layout.activity_weather_manage_base, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherManageBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Ids are checked alphabetically by name. With several missing, the alphabetically first is
    // reported: if both edit_btn and title_tv are absent, the message names edit_btn.
    missingId: {
      id = R.id.ad_switch_view;
      FrameLayout adSwitchView = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (adSwitchView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_style;
      ImageView btnStyle = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.button_temp_c;
      TextView buttonTempC = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (buttonTempC == null) {
        break missingId;
      }

      id = R.id.button_temp_f;
      TextView buttonTempF = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (buttonTempF == null) {
        break missingId;
      }

      id = R.id.divider_search;
      // No cast here because the field type is View itself.
      View dividerSearch = LocationManager2.findChildViewById(rootView, id);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_empty_view;
      LinearLayout locationEmptyView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (locationEmptyView == null) {
        break missingId;
      }

      id = R.id.location_recycler;
      RecyclerView locationRecycler = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (locationRecycler == null) {
        break missingId;
      }

      id = R.id.location_swipe_recycler;
      RecyclerView locationSwipeRecycler = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (locationSwipeRecycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_temp_unit;
      LinearLayout viewTempUnit = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewTempUnit == null) {
        break missingId;
      }

      // Reached only after the last lookup, view_temp_unit, succeeded.
      return new ActivityWeatherManageBaseBinding((ConstraintLayout) rootView, adSwitchView, backBtn, btnStyle, buttonTempC, buttonTempF, dividerSearch, editBtn, locateBtn, locationBtn, locationEmptyView, locationRecycler, locationSwipeRecycler, searchView, titleTv, viewTempUnit);
    }
    // The resource name in package:type/entry form turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
