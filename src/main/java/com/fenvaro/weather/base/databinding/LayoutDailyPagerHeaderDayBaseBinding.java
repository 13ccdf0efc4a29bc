/*
 * Binds the day half of a daily page header: a LinearLayout root exposed also as viewRoot, holding
 * a SingleSunMiroVio, a Lottie icon and three AppCompat text views for temperature, short and long
 * description. The inflate overloads create the tree and pass it to bind. bind checks the five
 * child ids in order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.widget.view.SingleSunMiroVio;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_daily_pager_header_day_base, each looked up once in bind.
 */
public final class LayoutDailyPagerHeaderDayBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, published because rootView is private.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Found under the id sun_view; the night layout binds the same view type under miro_vio instead.
   */
  @NonNull
  public final SingleSunMiroVio sunView;

  @NonNull
  public final LottieAnimationView iconImage;

  @NonNull
  public final AppCompatTextView tempTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView longDescTv;

  /**
   * Private; only bind calls it, with the root passed both as rootView and as viewRoot.
   */
  private LayoutDailyPagerHeaderDayBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewRoot, @NonNull SingleSunMiroVio sunView, @NonNull LottieAnimationView iconImage, @NonNull AppCompatTextView tempTv, @NonNull AppCompatTextView descTv, @NonNull AppCompatTextView longDescTv) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
    this.sunView = sunView;
    this.iconImage = iconImage;
    this.tempTv = tempTv;
    this.descTv = descTv;
    this.longDescTv = longDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutDailyPagerHeaderDayBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyPagerHeaderDayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand just below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_daily_pager_header_day_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPagerHeaderDayBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root fails with ClassCastException, not with
      // the missing-view exception.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // The sun view is looked up first; if it and temp_tv are both missing, only sun_view is
      // named.
      id = R.id.sun_view;
      SingleSunMiroVio sunView = (SingleSunMiroVio) LocationManager2.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      // icon_image, temp_tv, desc_tv and long_desc_tv are the same ids the night header binding
      // looks up, so the two layouts share these child names.
      id = R.id.icon_image;
      LottieAnimationView iconImage = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      AppCompatTextView tempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.long_desc_tv;
      AppCompatTextView longDescTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (longDescTv == null) {
        break missingId;
      }

      return new LayoutDailyPagerHeaderDayBaseBinding((LinearLayout) rootView, viewRoot, sunView, iconImage, tempTv, descTv, longDescTv);
    }
    // Reached only through a break; turns the int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
