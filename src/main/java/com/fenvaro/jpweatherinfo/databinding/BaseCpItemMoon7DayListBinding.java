/*
 * Binds a row of seven moon day cells, day1 through day7, each wrapped in its own
 * BaseCpItemMoonDayBinding so its moon image and day label can be reached. bind finds each day
 * container by id and binds its inside straight away, so a failure can come from either level. The
 * root must be a LinearLayout.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpItemMoon7DayListBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseCpItemMoonDayBinding day1;

  @NonNull
  public final BaseCpItemMoonDayBinding day2;

  @NonNull
  public final BaseCpItemMoonDayBinding day3;

  @NonNull
  public final BaseCpItemMoonDayBinding day4;

  @NonNull
  public final BaseCpItemMoonDayBinding day5;

  @NonNull
  public final BaseCpItemMoonDayBinding day6;

  @NonNull
  public final BaseCpItemMoonDayBinding day7;

  /**
   * Private, so a binding exists only once all seven cells have been found and bound.
   */
  private BaseCpItemMoon7DayListBinding(@NonNull LinearLayout rootView, @NonNull BaseCpItemMoonDayBinding day1, @NonNull BaseCpItemMoonDayBinding day2, @NonNull BaseCpItemMoonDayBinding day3, @NonNull BaseCpItemMoonDayBinding day4, @NonNull BaseCpItemMoonDayBinding day5, @NonNull BaseCpItemMoonDayBinding day6, @NonNull BaseCpItemMoonDayBinding day7) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpItemMoon7DayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpItemMoon7DayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the manual addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_cp_item_moon7_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpItemMoon7DayListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break reports that container.
    int id;
    // Days are checked in order 1 to 7; the first missing container ends the block, and later days
    // are not looked up.
    missingId: {
      id = R.id.day1;
      View day1 = LocationManager2.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // Binding each cell at once means a cell lacking its moon image or day label throws from the
      // nested bind. That message names the inner id, not dayN, and the days after it are never
      // reached.
      BaseCpItemMoonDayBinding binding_day1 = BaseCpItemMoonDayBinding.bind(day1);

      id = R.id.day2;
      View day2 = LocationManager2.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      BaseCpItemMoonDayBinding binding_day2 = BaseCpItemMoonDayBinding.bind(day2);

      id = R.id.day3;
      View day3 = LocationManager2.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      BaseCpItemMoonDayBinding binding_day3 = BaseCpItemMoonDayBinding.bind(day3);

      id = R.id.day4;
      View day4 = LocationManager2.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      BaseCpItemMoonDayBinding binding_day4 = BaseCpItemMoonDayBinding.bind(day4);

      id = R.id.day5;
      View day5 = LocationManager2.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      BaseCpItemMoonDayBinding binding_day5 = BaseCpItemMoonDayBinding.bind(day5);

      id = R.id.day6;
      View day6 = LocationManager2.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      BaseCpItemMoonDayBinding binding_day6 = BaseCpItemMoonDayBinding.bind(day6);

      id = R.id.day7;
      View day7 = LocationManager2.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      BaseCpItemMoonDayBinding binding_day7 = BaseCpItemMoonDayBinding.bind(day7);

      // Assumes the row layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new BaseCpItemMoon7DayListBinding((LinearLayout) rootView, binding_day1, binding_day2, binding_day3, binding_day4, binding_day5, binding_day6, binding_day7);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
