/*
 * Binds the sun information layout to typed fields: the sun path frame with its SunMovePathView,
 * seven time labels and a horizon background view. inflate creates the layout and hands its root
 * to bind. bind looks up every child by id and throws, naming the first one it cannot find, so a
 * finished binding never holds a null view. The layout's root must be a LinearLayout.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;
import com.fenvaro.jpweatherinfo.sun.SunMovePathView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpFragmentSunInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout divSunPath;

  @NonNull
  public final SunMovePathView sunMovePathView;

  @NonNull
  public final TextView tvBlueTime;

  @NonNull
  public final TextView tvCivilTime;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvGoldTime;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvTwilightTime;

  @NonNull
  public final View viewHorizonalBg;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private BaseCpFragmentSunInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout divSunPath, @NonNull SunMovePathView sunMovePathView, @NonNull TextView tvBlueTime, @NonNull TextView tvCivilTime, @NonNull TextView tvCurTime, @NonNull TextView tvGoldTime, @NonNull TextView tvSunriseTime, @NonNull TextView tvSunsetTime, @NonNull TextView tvTwilightTime, @NonNull View viewHorizonalBg) {
    this.rootView = rootView;
    this.divSunPath = divSunPath;
    this.sunMovePathView = sunMovePathView;
    this.tvBlueTime = tvBlueTime;
    this.tvCivilTime = tvCivilTime;
    this.tvCurTime = tvCurTime;
    this.tvGoldTime = tvGoldTime;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
    this.tvTwilightTime = tvTwilightTime;
    this.viewHorizonalBg = viewHorizonalBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpFragmentSunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpFragmentSunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets the parent supply layout
    // params. bind still receives the layout's own root rather than the parent. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.base_cp_fragment_sun_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpFragmentSunInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup either falls through to the next or breaks out of this block, and only a
    // complete set reaches the return inside it. The checks run in this fixed order, so if several
    // views are missing only the first in the sequence is reported.
    missingId: {
      id = R.id.div_sun_path;
      FrameLayout divSunPath = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (divSunPath == null) {
        break missingId;
      }

      id = R.id.sun_move_path_view;
      SunMovePathView sunMovePathView = (SunMovePathView) LocationManager2.findChildViewById(rootView, id);
      if (sunMovePathView == null) {
        break missingId;
      }

      id = R.id.tv_blue_time;
      TextView tvBlueTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvBlueTime == null) {
        break missingId;
      }

      id = R.id.tv_civil_time;
      TextView tvCivilTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvCivilTime == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_gold_time;
      TextView tvGoldTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvGoldTime == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_time;
      TextView tvSunriseTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tv_sunset_time;
      TextView tvSunsetTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      id = R.id.tv_twilight_time;
      TextView tvTwilightTime = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTwilightTime == null) {
        break missingId;
      }

      id = R.id.view_horizonal_bg;
      // Kept as a plain View with no cast, so any view type with this id is accepted; the casts
      // above throw ClassCastException on a mismatched type.
      View viewHorizonalBg = LocationManager2.findChildViewById(rootView, id);
      if (viewHorizonalBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BaseCpFragmentSunInfoBinding((LinearLayout) rootView, divSunPath, sunMovePathView, tvBlueTime, tvCivilTime, tvCurTime, tvGoldTime, tvSunriseTime, tvSunsetTime, tvTwilightTime, viewHorizonalBg);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
