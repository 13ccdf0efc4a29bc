/*
 * Binds base_cp_moon_calendar_layout, a LinearLayout root with six required children: a close
 * image, an ad container, a week RecyclerView, month and year texts and a ViewPager2. inflate
 * builds the tree and passes it to bind, which finds each child in turn and returns the holder
 * only when all six are present.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpMoonCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final RecyclerView rvWeekList;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateYear;

  @NonNull
  public final ViewPager2 viewpageDateSelect;

  /**
   * Each view reference is final and set once here; the constructor is private, so instances come
   * only from bind after every lookup has succeeded.
   */
  private BaseCpMoonCalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llAds, @NonNull RecyclerView rvWeekList, @NonNull TextView tvDateMonth, @NonNull TextView tvDateYear, @NonNull ViewPager2 viewpageDateSelect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAds = llAds;
    this.rvWeekList = rvWeekList;
    this.tvDateMonth = tvDateMonth;
    this.tvDateYear = tvDateYear;
    this.viewpageDateSelect = viewpageDateSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpMoonCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpMoonCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add happens below when attachToParent is true, and
    // then a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_cp_moon_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpMoonCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first missing child, checked in the order iv_close, ll_ads, rv_week_list, tv_date_month,
    // tv_date_year, viewpage_date_select.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_ads;
      LinearLayout llAds = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.rv_week_list;
      RecyclerView rvWeekList = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (rvWeekList == null) {
        break missingId;
      }

      id = R.id.tv_date_month;
      TextView tvDateMonth = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_date_year;
      TextView tvDateYear = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDateYear == null) {
        break missingId;
      }

      id = R.id.viewpage_date_select;
      ViewPager2 viewpageDateSelect = (ViewPager2) LocationManager2.findChildViewById(rootView, id);
      if (viewpageDateSelect == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout.
      return new BaseCpMoonCalendarLayoutBinding((LinearLayout) rootView, ivClose, llAds, rvWeekList, tvDateMonth, tvDateYear, viewpageDateSelect);
    }
    // The failing id becomes its full resource name, so a missing tv_date_year is reported by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
