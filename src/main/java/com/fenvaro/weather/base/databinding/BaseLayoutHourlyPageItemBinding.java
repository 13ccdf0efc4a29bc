/*
 * Wraps the inflated hourly page item: a LinearLayout root holding a header and a RecyclerView.
 * bind finds the header's view and hands it to BaseLayoutHourlyPageHeaderBinding.bind, so the item
 * exposes a nested binding rather than a bare view, and then finds the RecyclerView. A missing
 * view at either level stops binding with an exception.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.base_layout_hourly_page_item, each looked up once in bind.
 */
public final class BaseLayoutHourlyPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose root is the view_header child; its own fields give the header's icon and
   * texts.
   */
  @NonNull
  public final BaseLayoutHourlyPageHeaderBinding viewHeader;

  @NonNull
  public final RecyclerView viewHourWeatherRv;

  private BaseLayoutHourlyPageItemBinding(@NonNull LinearLayout rootView, @NonNull BaseLayoutHourlyPageHeaderBinding viewHeader, @NonNull RecyclerView viewHourWeatherRv) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.viewHourWeatherRv = viewHourWeatherRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutHourlyPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutHourlyPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout parameters; attaching is done
    // manually below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_hourly_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutHourlyPageItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The header is looked up as a plain View because only its nested binding is stored.
      id = R.id.view_header;
      View viewHeader = LocationManager2.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Runs before view_hour_weather_rv is checked, so a header missing one of its own children
      // throws from the nested bind, naming that child, even if the RecyclerView is also missing.
      BaseLayoutHourlyPageHeaderBinding binding_viewHeader = BaseLayoutHourlyPageHeaderBinding.bind(viewHeader);

      id = R.id.view_hour_weather_rv;
      RecyclerView viewHourWeatherRv = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (viewHourWeatherRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new BaseLayoutHourlyPageItemBinding((LinearLayout) rootView, binding_viewHeader, viewHourWeatherRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
