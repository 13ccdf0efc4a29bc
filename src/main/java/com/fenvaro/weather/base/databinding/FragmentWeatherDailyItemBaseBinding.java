/*
 * Binds the daily item layout, whose root is a ConstraintLayout holding four LinearLayout
 * containers and a header that is wrapped in its own nested LayoutDailyPagerHeaderBaseBinding. The
 * inflate overloads inflate the resource and hand the root to bind. bind resolves the header
 * first, then the containers, and throws NullPointerException with the resource name of the first
 * missing id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.fragment_weather_daily_item_base, each looked up once in bind.
 */
public final class FragmentWeatherDailyItemBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so layoutContent and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Holds the nested binding rather than a raw view, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutDailyPagerHeaderBaseBinding layoutHeader;

  @NonNull
  public final LinearLayout itemListLayout;

  @NonNull
  public final LinearLayout listOne;

  @NonNull
  public final LinearLayout listTwo;

  @NonNull
  public final LinearLayout listThree;

  private FragmentWeatherDailyItemBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContent, @NonNull LayoutDailyPagerHeaderBaseBinding layoutHeader, @NonNull LinearLayout itemListLayout, @NonNull LinearLayout listOne, @NonNull LinearLayout listTwo, @NonNull LinearLayout listThree) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.itemListLayout = itemListLayout;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so the returned view is the new root and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_daily_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherDailyItemBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // No lookup and no change to id: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layout_header;
      View layoutHeader = LocationManager2.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Only the header's presence is checked here, and binding its inner views is delegated. Any
      // exception from that bind propagates out before the list ids are looked up.
      LayoutDailyPagerHeaderBaseBinding binding_layoutHeader = LayoutDailyPagerHeaderBaseBinding.bind(layoutHeader);

      id = R.id.item_list_layout;
      LinearLayout itemListLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (itemListLayout == null) {
        break missingId;
      }

      id = R.id.list_one;
      LinearLayout listOne = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      LinearLayout listTwo = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.list_three;
      LinearLayout listThree = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      return new FragmentWeatherDailyItemBaseBinding((ConstraintLayout) rootView, layoutContent, binding_layoutHeader, itemListLayout, listOne, listTwo, listThree);
    }
    // id still holds whichever lookup failed, for example R.id.list_two when listOne was found but
    // listTwo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
