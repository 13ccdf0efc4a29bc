/*
 * Binds the day/night switch layout: a LinearLayout root, also exposed as content, holding two
 * AppCompat text views that act as the day and night buttons. bind can be called through inflate
 * or by LayoutDailyPagerHeaderBaseBinding on its included switch view. Either way it fails with a
 * NullPointerException naming btn_day or btn_night if either one is absent.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * The day/night switch of a daily page header. Its root, content, animates its layout changes.
 */
public final class LayoutDailyPagerHeaderSwitchBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView, published so callers can work on the container
   * directly.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView btnDay;

  @NonNull
  public final AppCompatTextView btnNight;

  /**
   * Private; bind passes the root twice, as rootView and as content.
   */
  private LayoutDailyPagerHeaderSwitchBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull AppCompatTextView btnDay, @NonNull AppCompatTextView btnNight) {
    this.rootView = rootView;
    this.content = content;
    this.btnDay = btnDay;
    this.btnNight = btnNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPagerHeaderSwitchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyPagerHeaderSwitchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done just below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_daily_pager_header_switch_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPagerHeaderSwitchBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The cast runs before the button lookups. When this binding is built from the header, a
      // switch root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout content = (LinearLayout) rootView;

      // btn_day is checked before btn_night, so when both are missing only btn_day is named.
      id = R.id.btn_day;
      AppCompatTextView btnDay = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btn_night;
      AppCompatTextView btnNight = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (btnNight == null) {
        break missingId;
      }

      return new LayoutDailyPagerHeaderSwitchBaseBinding((LinearLayout) rootView, content, btnDay, btnNight);
    }
    // Reached only by a break; converts the int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
