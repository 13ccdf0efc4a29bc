/*
 * Binds the header of one daily page: a ConstraintLayout root holding a Lottie animation, three
 * text views, a nested day/night switch and a SunMiroVio. bind resolves the children in order. The
 * switch is found as a plain view and passed to LayoutDailyPagerHeaderSwitchBaseBinding.bind, so
 * this binding holds a nested binding rather than the switch's own views. Any absent child stops
 * construction with a NullPointerException naming its id, and a switch without its buttons fails
 * inside the nested bind.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.widget.view.SunMiroVio;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * The header of one daily page: icon, temperature, descriptions, day/night switch and the sun arc.
 */
public final class LayoutDailyPagerHeaderBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, made public because rootView itself is private.
   */
  @NonNull
  public final ConstraintLayout viewDailyHeader;

  @NonNull
  public final LottieAnimationView ivDailyImage;

  @NonNull
  public final AppCompatTextView tvDailyTemp;

  @NonNull
  public final AppCompatTextView tvDailyDesc;

  @NonNull
  public final AppCompatTextView tvDailyLongDesc;

  /**
   * A nested binding; the switch's views are reached as switchDn.btnDay and switchDn.btnNight.
   */
  @NonNull
  public final LayoutDailyPagerHeaderSwitchBaseBinding switchDn;

  @NonNull
  public final SunMiroVio sunMiroVio;

  /**
   * Private; only bind constructs it, passing the root twice, once as rootView and once as
   * viewDailyHeader.
   */
  private LayoutDailyPagerHeaderBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewDailyHeader, @NonNull LottieAnimationView ivDailyImage, @NonNull AppCompatTextView tvDailyTemp, @NonNull AppCompatTextView tvDailyDesc, @NonNull AppCompatTextView tvDailyLongDesc, @NonNull LayoutDailyPagerHeaderSwitchBaseBinding switchDn, @NonNull SunMiroVio sunMiroVio) {
    this.rootView = rootView;
    this.viewDailyHeader = viewDailyHeader;
    this.ivDailyImage = ivDailyImage;
    this.tvDailyTemp = tvDailyTemp;
    this.tvDailyDesc = tvDailyDesc;
    this.tvDailyLongDesc = tvDailyLongDesc;
    this.switchDn = switchDn;
    this.sunMiroVio = sunMiroVio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPagerHeaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the inflater is told not to
   * attach and addView is called on the parent directly.
   */
  @NonNull
  public static LayoutDailyPagerHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_pager_header_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPagerHeaderBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout viewDailyHeader = (ConstraintLayout) rootView;

      // The Lottie view is checked first, so when several children are missing the message names
      // iv_daily_image.
      id = R.id.iv_daily_image;
      LottieAnimationView ivDailyImage = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (ivDailyImage == null) {
        break missingId;
      }

      id = R.id.tv_daily_temp;
      AppCompatTextView tvDailyTemp = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDailyTemp == null) {
        break missingId;
      }

      id = R.id.tv_daily_desc;
      AppCompatTextView tvDailyDesc = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDailyDesc == null) {
        break missingId;
      }

      id = R.id.tv_daily_long_desc;
      AppCompatTextView tvDailyLongDesc = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDailyLongDesc == null) {
        break missingId;
      }

      id = R.id.switch_dn;
      // Looked up as a plain View with no cast, because the nested binding casts it to
      // LinearLayout itself.
      View switchDn = LocationManager2.findChildViewById(rootView, id);
      if (switchDn == null) {
        break missingId;
      }
      // This call throws its own exception, naming btn_day or btn_night, if the switch lacks them.
      // That happens before sun_miro_vio is checked, so in that case a missing sun view goes
      // unreported.
      LayoutDailyPagerHeaderSwitchBaseBinding binding_switchDn = LayoutDailyPagerHeaderSwitchBaseBinding.bind(switchDn);

      id = R.id.sun_miro_vio;
      SunMiroVio sunMiroVio = (SunMiroVio) LocationManager2.findChildViewById(rootView, id);
      if (sunMiroVio == null) {
        break missingId;
      }

      // viewDailyHeader and the first argument are the same object, so both fields point at one
      // view.
      return new LayoutDailyPagerHeaderBaseBinding((ConstraintLayout) rootView, viewDailyHeader, ivDailyImage, tvDailyTemp, tvDailyDesc, tvDailyLongDesc, binding_switchDn, sunMiroVio);
    }
    // Reached only by a break; shows the missing id as its resource name rather than as an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
