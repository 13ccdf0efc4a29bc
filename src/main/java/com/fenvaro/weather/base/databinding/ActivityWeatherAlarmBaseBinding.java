/*
 * Gives typed access to the views of the activity_weather_alarm_base layout: a RecyclerView, a
 * NestedScrollView and two included layouts, each of which is wrapped by its own binding. Both
 * inflate overloads inflate the layout and pass the root to bind. bind searches for each child
 * once, in declaration order, and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_weather_alarm_base, each looked up once in bind.
 */
public final class ActivityWeatherAlarmBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alarmRecycler;

  /**
   * detailView is the included layout's binding, not a View, and its inner views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutAlarmDetailBaseBinding detailView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  private ActivityWeatherAlarmBaseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView alarmRecycler, @NonNull LayoutAlarmDetailBaseBinding detailView, @NonNull NestedScrollView nestedScrollView, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.alarmRecycler = alarmRecycler;
    this.detailView = detailView;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAlarmBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAlarmBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, because parent only supplies layout params. The
    // addView below is the only attaching step, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_weather_alarm_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAlarmBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The first null lookup breaks out before the constructor; if detail_view is missing,
    // alarm_recycler has already been found and the message names detail_view.
    missingId: {
      id = R.id.alarm_recycler;
      RecyclerView alarmRecycler = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (alarmRecycler == null) {
        break missingId;
      }

      id = R.id.detail_view;
      View detailView = LocationManager2.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      // Reached only when detail_view exists, so the nested bind never gets null.
      LayoutAlarmDetailBaseBinding binding_detailView = LayoutAlarmDetailBaseBinding.bind(detailView);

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
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      // The root is cast to ConstraintLayout, so the layout's outer element must be one, or a
      // ClassCastException is thrown.
      return new ActivityWeatherAlarmBaseBinding((ConstraintLayout) rootView, alarmRecycler, binding_detailView, nestedScrollView, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
