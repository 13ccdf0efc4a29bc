/*
 * View binding for the location management screen, with a ConstraintLayout root. It holds the
 * back, locate, search and edit controls, the title, a search bar with its text and divider, an
 * empty-state view and the location list. Both inflate overloads inflate the layout and hand the
 * root to bind. bind uses the root as activityRoot and then resolves each child by id in a fixed
 * order. The first child that cannot be found triggers a NullPointerException naming its id;
 * otherwise all references are stored in the binding.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnLocate;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final View dividerSearch;

  @NonNull
  public final AppCompatImageButton editBtn;

  @NonNull
  public final LinearLayout locationEmptyView;

  @NonNull
  public final RecyclerView locationRecycler;

  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final ConstraintLayout viewSearch;

  @NonNull
  public final AppCompatTextView viewSearchTv;

  @NonNull
  public final LinearLayout viewTitle;

  private ActivityWeatherManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnLocate, @NonNull AppCompatImageView btnSearch,
      @NonNull View dividerSearch, @NonNull AppCompatImageButton editBtn,
      @NonNull LinearLayout locationEmptyView, @NonNull RecyclerView locationRecycler,
      @NonNull MarqueeText tvTitle, @NonNull ConstraintLayout viewSearch,
      @NonNull AppCompatTextView viewSearchTv, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnBack = btnBack;
    this.btnLocate = btnLocate;
    this.btnSearch = btnSearch;
    this.dividerSearch = dividerSearch;
    this.editBtn = editBtn;
    this.locationEmptyView = locationEmptyView;
    this.locationRecycler = locationRecycler;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
    this.viewSearchTv = viewSearchTv;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does so only when requested. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_weather_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as activityRoot, so both refer to the same ConstraintLayout. The cast
      // happens before any lookup, so a root of another type fails with a ClassCastException
      // rather than a missing-id message.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // id is updated before every lookup. After a break, it names the view that was not found,
      // and only the first missing view in this order is reported.
      id = R.id.btn_back;
      // Looked up with LocationManager2.findChildViewById, and a null return ends the block.
      AppCompatImageButton btnBack = LocationManager2.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      AppCompatImageButton btnLocate = LocationManager2.findChildViewById(rootView, R.id.btn_locate);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = LocationManager2.findChildViewById(rootView, R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider_search;
      // Declared as a plain View, so any widget type with this id passes.
      View dividerSearch = LocationManager2.findChildViewById(rootView, R.id.divider_search);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageButton editBtn = LocationManager2.findChildViewById(rootView, R.id.edit_btn);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.location_empty_view;
      // The empty-state container is required even though a screen may rarely show it, so a layout
      // without it cannot be bound.
      LinearLayout locationEmptyView = LocationManager2.findChildViewById(rootView, R.id.location_empty_view);
      if (locationEmptyView == null) {
        break missingId;
      }

      id = R.id.location_recycler;
      RecyclerView locationRecycler = LocationManager2.findChildViewById(rootView, R.id.location_recycler);
      if (locationRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // MarqueeText is a custom class, so the view with this id must be of that type.
      MarqueeText tvTitle = LocationManager2.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_search;
      ConstraintLayout viewSearch = LocationManager2.findChildViewById(rootView, R.id.view_search);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_search_tv;
      AppCompatTextView viewSearchTv = LocationManager2.findChildViewById(rootView, R.id.view_search_tv);
      if (viewSearchTv == null) {
        break missingId;
      }

      id = R.id.view_title;
      LinearLayout viewTitle = LocationManager2.findChildViewById(rootView, R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }

      // rootView is passed as both the private root and the public activityRoot field.
      return new ActivityWeatherManageBinding((ConstraintLayout) rootView, activityRoot,
          btnBack, btnLocate, btnSearch, dividerSearch, editBtn, locationEmptyView,
          locationRecycler, tvTitle, viewSearch, viewSearchTv, viewTitle);
    }
    // Converts the failing id into its full resource name for the error. An id missing from the
    // resources would throw a resources exception at this point instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
