/*
 * Binds the moon-phase screen layout, base_cp_activity_moon_phase, to typed fields. inflate
 * creates the view tree and calls bind, which resolves nineteen children by ID in a fixed order
 * and passes them, with the ConstraintLayout root, to the private constructor. The calendar area
 * is an include and is exposed as a nested BaseCpMoonCalendarLayoutBinding, while the moon display
 * and the star background are held as their own view classes. The first lookup that finds nothing
 * stops bind with a NullPointerException naming that ID, so a partly filled binding is never
 * returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;
import com.fenvaro.jpweatherinfo.moon_phase.stars.StarsTwinkledView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpActivityMoonPhaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, and getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included calendar layout, built from the view found under div_calendar.
   */
  @NonNull
  public final BaseCpMoonCalendarLayoutBinding divCalendar;

  @NonNull
  public final LinearLayout divFunctionLayout;

  /**
   * Custom moon view; bind stores the view with the div_moon ID in this MoonPhaseLayout field, so
   * the layout must declare that type there.
   */
  @NonNull
  public final MoonPhaseLayout divMoon;

  @NonNull
  public final LinearLayout divMoonsetTimeLayout;

  @NonNull
  public final ImageView icReset;

  @NonNull
  public final ImageView ivAutoScroll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final ImageView ivMoonFunList;

  @NonNull
  public final ImageView ivNextFullMoon;

  @NonNull
  public final ImageView ivNextNewMoon;

  @NonNull
  public final RecyclerView rvMoonInfo;

  /**
   * Star background view, typed as StarsTwinkledView; bind checks only that it exists.
   */
  @NonNull
  public final StarsTwinkledView startsTwinkView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvDay;

  /**
   * AppCompatTextView rather than TextView, so the element with this ID must be that type or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvMoonPhase;

  @NonNull
  public final TextView tvMoonRise;

  @NonNull
  public final TextView tvMoonSet;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View viewMenuMoreHolder;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private BaseCpActivityMoonPhaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCpMoonCalendarLayoutBinding divCalendar,
      @NonNull LinearLayout divFunctionLayout, @NonNull MoonPhaseLayout divMoon,
      @NonNull LinearLayout divMoonsetTimeLayout, @NonNull ImageView icReset,
      @NonNull ImageView ivAutoScroll, @NonNull ImageView ivBack, @NonNull ImageView ivMenuMore,
      @NonNull ImageView ivMoonFunList, @NonNull ImageView ivNextFullMoon,
      @NonNull ImageView ivNextNewMoon, @NonNull RecyclerView rvMoonInfo,
      @NonNull StarsTwinkledView startsTwinkView, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvDay, @NonNull AppCompatTextView tvMoonPhase, @NonNull TextView tvMoonRise,
      @NonNull TextView tvMoonSet, @NonNull View viewMenuMoreHolder) {
    this.rootView = rootView;
    this.divCalendar = divCalendar;
    this.divFunctionLayout = divFunctionLayout;
    this.divMoon = divMoon;
    this.divMoonsetTimeLayout = divMoonsetTimeLayout;
    this.icReset = icReset;
    this.ivAutoScroll = ivAutoScroll;
    this.ivBack = ivBack;
    this.ivMenuMore = ivMenuMore;
    this.ivMoonFunList = ivMoonFunList;
    this.ivNextFullMoon = ivNextFullMoon;
    this.ivNextNewMoon = ivNextNewMoon;
    this.rvMoonInfo = rvMoonInfo;
    this.startsTwinkView = startsTwinkView;
    this.titleBar = titleBar;
    this.tvDay = tvDay;
    this.tvMoonPhase = tvMoonPhase;
    this.tvMoonRise = tvMoonRise;
    this.tvMoonSet = tvMoonSet;
    this.viewMenuMoreHolder = viewMenuMoreHolder;
  }

  /**
   * Covariant return type: callers receive the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout parameters on the XML root that depend on a parent are not
   * applied.
   */
  @NonNull
  public static BaseCpActivityMoonPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpActivityMoonPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout's root
    // rather than parent.
    View root = inflater.inflate(R.layout.base_cp_activity_moon_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpActivityMoonPhaseBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; after a break it identifies the missing view for the message.
    int id;
    // Any failed lookup breaks out of this block to the throw; falling through to the return means
    // all nineteen were found.
    missingId: {
      id = R.id.div_calendar;
      View divCalendar = LocationManager2.findChildViewById(rootView, id);
      if (divCalendar == null) {
        break missingId;
      }
      // The include's root is wrapped as soon as its lookup succeeds, before the remaining
      // eighteen checks run; if a later check fails, this nested binding is discarded.
      BaseCpMoonCalendarLayoutBinding binding_divCalendar = BaseCpMoonCalendarLayoutBinding.bind(divCalendar);

      id = R.id.div_function_layout;
      LinearLayout divFunctionLayout = LocationManager2.findChildViewById(rootView, id);
      if (divFunctionLayout == null) {
        break missingId;
      }

      id = R.id.div_moon;
      MoonPhaseLayout divMoon = LocationManager2.findChildViewById(rootView, id);
      if (divMoon == null) {
        break missingId;
      }

      id = R.id.div_moonset_time_layout;
      LinearLayout divMoonsetTimeLayout = LocationManager2.findChildViewById(rootView, id);
      if (divMoonsetTimeLayout == null) {
        break missingId;
      }

      id = R.id.ic_reset;
      ImageView icReset = LocationManager2.findChildViewById(rootView, id);
      if (icReset == null) {
        break missingId;
      }

      id = R.id.iv_auto_scroll;
      ImageView ivAutoScroll = LocationManager2.findChildViewById(rootView, id);
      if (ivAutoScroll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = LocationManager2.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      ImageView ivMenuMore = LocationManager2.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.iv_moon_fun_list;
      ImageView ivMoonFunList = LocationManager2.findChildViewById(rootView, id);
      if (ivMoonFunList == null) {
        break missingId;
      }

      id = R.id.iv_next_full_moon;
      ImageView ivNextFullMoon = LocationManager2.findChildViewById(rootView, id);
      if (ivNextFullMoon == null) {
        break missingId;
      }

      id = R.id.iv_next_new_moon;
      ImageView ivNextNewMoon = LocationManager2.findChildViewById(rootView, id);
      if (ivNextNewMoon == null) {
        break missingId;
      }

      id = R.id.rv_moon_info;
      RecyclerView rvMoonInfo = LocationManager2.findChildViewById(rootView, id);
      if (rvMoonInfo == null) {
        break missingId;
      }

      id = R.id.starts_twink_view;
      StarsTwinkledView startsTwinkView = LocationManager2.findChildViewById(rootView, id);
      if (startsTwinkView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = LocationManager2.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = LocationManager2.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      AppCompatTextView tvMoonPhase = LocationManager2.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      id = R.id.tv_moon_rise;
      TextView tvMoonRise = LocationManager2.findChildViewById(rootView, id);
      if (tvMoonRise == null) {
        break missingId;
      }

      id = R.id.tv_moon_set;
      TextView tvMoonSet = LocationManager2.findChildViewById(rootView, id);
      if (tvMoonSet == null) {
        break missingId;
      }

      // Last lookup; the holder only needs to exist, and any View subclass satisfies it.
      id = R.id.view_menu_more_holder;
      View viewMenuMoreHolder = LocationManager2.findChildViewById(rootView, id);
      if (viewMenuMoreHolder == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new BaseCpActivityMoonPhaseBinding((ConstraintLayout) rootView, binding_divCalendar,
          divFunctionLayout, divMoon, divMoonsetTimeLayout, icReset, ivAutoScroll, ivBack,
          ivMenuMore, ivMoonFunList, ivNextFullMoon, ivNextNewMoon, rvMoonInfo, startsTwinkView,
          titleBar, tvDay, tvMoonPhase, tvMoonRise, tvMoonSet, viewMenuMoreHolder);
    }
    // Resolves the int ID to its package:id/name form; for example, a missing tv_moon_set yields a
    // message ending in id/tv_moon_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
