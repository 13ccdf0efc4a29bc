/*
 * Binds the views of one location row, inflated from layout_manage_location_item, to typed final
 * fields. Both inflate overloads inflate the layout and hand its root to bind, and bind can also
 * be called directly on a view inflated elsewhere. bind resolves each required child by ID in a
 * fixed sequence. It then either builds the holder or throws, naming the first ID it could not
 * resolve, so a returned instance never carries a null view.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutManageLocationItemBinding implements ViewBinding {
  /**
   * Top view of the row, exposed through getRoot; bind passes the same object as itemManageRoot,
   * so both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCityView;

  @NonNull
  public final MarqueeText itemLocationCountryName;

  @NonNull
  public final MarqueeText itemLocationName;

  /**
   * Not looked up by ID: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout itemManageRoot;

  @NonNull
  public final AppCompatImageButton itemMoveBtn;

  @NonNull
  public final AppCompatImageView itemNoticeIv;

  @NonNull
  public final AppCompatImageButton itemNotifyBtn;

  @NonNull
  public final AppCompatImageButton itemRemoveBtn;

  @NonNull
  public final LottieAnimationView itemWeatherIcon;

  @NonNull
  public final AppCompatTextView itemWeatherTemp;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutManageLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCityView, @NonNull MarqueeText itemLocationCountryName,
      @NonNull MarqueeText itemLocationName, @NonNull LinearLayout itemManageRoot,
      @NonNull AppCompatImageButton itemMoveBtn, @NonNull AppCompatImageView itemNoticeIv,
      @NonNull AppCompatImageButton itemNotifyBtn, @NonNull AppCompatImageButton itemRemoveBtn,
      @NonNull LottieAnimationView itemWeatherIcon, @NonNull AppCompatTextView itemWeatherTemp) {
    this.rootView = rootView;
    this.itemCityView = itemCityView;
    this.itemLocationCountryName = itemLocationCountryName;
    this.itemLocationName = itemLocationName;
    this.itemManageRoot = itemManageRoot;
    this.itemMoveBtn = itemMoveBtn;
    this.itemNoticeIv = itemNoticeIv;
    this.itemNotifyBtn = itemNotifyBtn;
    this.itemRemoveBtn = itemRemoveBtn;
    this.itemWeatherIcon = itemWeatherIcon;
    this.itemWeatherTemp = itemWeatherTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManageLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the call returns the row
    // root that bind needs rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_manage_location_item, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManageLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before the lookup, so a break leaves id holding the ID that
    // failed. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.item_city_view;
      LinearLayout itemCityView = LocationManager2.findChildViewById(rootView, id);
      if (itemCityView == null) {
        break missingId;
      }

      id = R.id.item_location_country_name;
      MarqueeText itemLocationCountryName = LocationManager2.findChildViewById(rootView, id);
      if (itemLocationCountryName == null) {
        break missingId;
      }

      id = R.id.item_location_name;
      MarqueeText itemLocationName = LocationManager2.findChildViewById(rootView, id);
      if (itemLocationName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, before the
      // remaining lookups.
      LinearLayout itemManageRoot = (LinearLayout) rootView;

      id = R.id.item_move_btn;
      AppCompatImageButton itemMoveBtn = LocationManager2.findChildViewById(rootView, id);
      if (itemMoveBtn == null) {
        break missingId;
      }

      id = R.id.item_notice_iv;
      AppCompatImageView itemNoticeIv = LocationManager2.findChildViewById(rootView, id);
      if (itemNoticeIv == null) {
        break missingId;
      }

      id = R.id.item_notify_btn;
      AppCompatImageButton itemNotifyBtn = LocationManager2.findChildViewById(rootView, id);
      if (itemNotifyBtn == null) {
        break missingId;
      }

      id = R.id.item_remove_btn;
      AppCompatImageButton itemRemoveBtn = LocationManager2.findChildViewById(rootView, id);
      if (itemRemoveBtn == null) {
        break missingId;
      }

      id = R.id.item_weather_icon;
      LottieAnimationView itemWeatherIcon = LocationManager2.findChildViewById(rootView, id);
      if (itemWeatherIcon == null) {
        break missingId;
      }

      id = R.id.item_weather_temp;
      AppCompatTextView itemWeatherTemp = LocationManager2.findChildViewById(rootView, id);
      if (itemWeatherTemp == null) {
        break missingId;
      }

      return new LayoutManageLocationItemBinding((LinearLayout) rootView, itemCityView,
          itemLocationCountryName, itemLocationName, itemManageRoot, itemMoveBtn, itemNoticeIv,
          itemNotifyBtn, itemRemoveBtn, itemWeatherIcon, itemWeatherTemp);
    }
    // Turns the failing ID into its resource name for the message. For example, if item_move_btn
    // is absent, the lookups after it are skipped and the exception names item_move_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
