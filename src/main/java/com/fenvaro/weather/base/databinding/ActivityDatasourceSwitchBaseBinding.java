/*
 * Holds typed references to every view in the activity_datasource_switch_base layout, so callers
 * reach them without repeated lookups. Either inflate the layout through one of the inflate
 * overloads, which always end in bind, or call bind on a view tree that is already inflated. bind
 * resolves each id in a fixed order and builds the instance through the private constructor, and
 * every field is final and set once. The views form three parallel groups prefixed ow, wb and wwo,
 * each with a card, layout, icon, radio button and two text views. A confirm button, banner frame,
 * scroll preview and included title bar are shared by all three groups.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class ActivityDatasourceSwitchBaseBinding implements ViewBinding {
  /**
   * Same object as activityRoot; it is kept private so the ViewBinding contract exposes it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it by casting the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final AppCompatTextView openWeather;

  /**
   * Start of the ow group; the wb and wwo groups below mirror it with the same six view types
   * under the same suffixes (Card, DescTv, Icon, Layout, Rb, TempTv).
   */
  @NonNull
  public final CardView owCard;

  @NonNull
  public final AppCompatTextView owDescTv;

  @NonNull
  public final LottieAnimationView owIcon;

  @NonNull
  public final ConstraintLayout owLayout;

  @NonNull
  public final AppCompatRadioButton owRb;

  @NonNull
  public final AppCompatTextView owTempTv;

  @NonNull
  public final NestedScrollView previewDataLayout;

  /**
   * A binding for an included layout rather than a raw view; its own children are resolved by
   * LayoutPagerTitleBaseBinding.bind while this class is being bound.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final CardView wbCard;

  @NonNull
  public final AppCompatTextView wbDescTv;

  @NonNull
  public final LottieAnimationView wbIcon;

  @NonNull
  public final ConstraintLayout wbLayout;

  @NonNull
  public final AppCompatRadioButton wbRb;

  @NonNull
  public final AppCompatTextView wbTempTv;

  @NonNull
  public final AppCompatTextView weatherBit;

  @NonNull
  public final AppCompatTextView worldWeatherOnline;

  @NonNull
  public final CardView wwoCard;

  @NonNull
  public final AppCompatTextView wwoDescTv;

  @NonNull
  public final LottieAnimationView wwoIcon;

  @NonNull
  public final ConstraintLayout wwoLayout;

  @NonNull
  public final AppCompatRadioButton wwoRb;

  @NonNull
  public final AppCompatTextView wwoTempTv;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the constructor itself only stores references and does no checks.
   */
  private ActivityDatasourceSwitchBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull AppCompatTextView btnConfirm,
      @NonNull FrameLayout layoutBanner, @NonNull AppCompatTextView openWeather,
      @NonNull CardView owCard, @NonNull AppCompatTextView owDescTv,
      @NonNull LottieAnimationView owIcon, @NonNull ConstraintLayout owLayout,
      @NonNull AppCompatRadioButton owRb, @NonNull AppCompatTextView owTempTv,
      @NonNull NestedScrollView previewDataLayout,
      @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull CardView wbCard,
      @NonNull AppCompatTextView wbDescTv, @NonNull LottieAnimationView wbIcon,
      @NonNull ConstraintLayout wbLayout, @NonNull AppCompatRadioButton wbRb,
      @NonNull AppCompatTextView wbTempTv, @NonNull AppCompatTextView weatherBit,
      @NonNull AppCompatTextView worldWeatherOnline, @NonNull CardView wwoCard,
      @NonNull AppCompatTextView wwoDescTv, @NonNull LottieAnimationView wwoIcon,
      @NonNull ConstraintLayout wwoLayout, @NonNull AppCompatRadioButton wwoRb,
      @NonNull AppCompatTextView wwoTempTv) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnConfirm = btnConfirm;
    this.layoutBanner = layoutBanner;
    this.openWeather = openWeather;
    this.owCard = owCard;
    this.owDescTv = owDescTv;
    this.owIcon = owIcon;
    this.owLayout = owLayout;
    this.owRb = owRb;
    this.owTempTv = owTempTv;
    this.previewDataLayout = previewDataLayout;
    this.titleView = titleView;
    this.wbCard = wbCard;
    this.wbDescTv = wbDescTv;
    this.wbIcon = wbIcon;
    this.wbLayout = wbLayout;
    this.wbRb = wbRb;
    this.wbTempTv = wbTempTv;
    this.weatherBit = weatherBit;
    this.worldWeatherOnline = worldWeatherOnline;
    this.wwoCard = wwoCard;
    this.wwoDescTv = wwoDescTv;
    this.wwoIcon = wwoIcon;
    this.wwoLayout = wwoLayout;
    this.wwoRb = wwoRb;
    this.wwoTempTv = wwoTempTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatasourceSwitchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached; the caller places getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatasourceSwitchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by hand below, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.activity_datasource_switch_base, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatasourceSwitchBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, control leaves the labelled block with
    // this still set, so the error names exactly the first missing view.
    int id;
    // Labelled block used as a forward jump: every break skips past the return to the error path
    // below, and the only normal exit is the return at the end.
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id lookup.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;
      id = R.id.btn_confirm;
      // Each lookup goes through LocationManager2.findChildViewById and is cast to the declared
      // type; a view with the right id but another class throws ClassCastException instead of
      // taking the missing-id path.
      AppCompatTextView btnConfirm = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.open_weather;
      AppCompatTextView openWeather = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (openWeather == null) {
        break missingId;
      }

      id = R.id.ow_card;
      CardView owCard = (CardView) LocationManager2.findChildViewById(rootView, id);
      if (owCard == null) {
        break missingId;
      }

      id = R.id.ow_desc_tv;
      AppCompatTextView owDescTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (owDescTv == null) {
        break missingId;
      }

      id = R.id.ow_icon;
      LottieAnimationView owIcon = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (owIcon == null) {
        break missingId;
      }

      id = R.id.ow_layout;
      ConstraintLayout owLayout = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (owLayout == null) {
        break missingId;
      }

      id = R.id.ow_rb;
      AppCompatRadioButton owRb = (AppCompatRadioButton) LocationManager2.findChildViewById(rootView, id);
      if (owRb == null) {
        break missingId;
      }

      id = R.id.ow_temp_tv;
      AppCompatTextView owTempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (owTempTv == null) {
        break missingId;
      }

      id = R.id.preview_data_layout;
      NestedScrollView previewDataLayout = (NestedScrollView) LocationManager2.findChildViewById(rootView, id);
      if (previewDataLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Kept as a plain View because it is the root of an included layout, which is handed to its
      // own binding on the next step.
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // If this nested bind throws, that exception surfaces before the remaining lookups run, so a
      // broken title include is reported ahead of any missing wb or wwo view.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.wb_card;
      CardView wbCard = (CardView) LocationManager2.findChildViewById(rootView, id);
      if (wbCard == null) {
        break missingId;
      }

      id = R.id.wb_desc_tv;
      AppCompatTextView wbDescTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wbDescTv == null) {
        break missingId;
      }

      id = R.id.wb_icon;
      LottieAnimationView wbIcon = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (wbIcon == null) {
        break missingId;
      }

      id = R.id.wb_layout;
      ConstraintLayout wbLayout = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (wbLayout == null) {
        break missingId;
      }

      id = R.id.wb_rb;
      AppCompatRadioButton wbRb = (AppCompatRadioButton) LocationManager2.findChildViewById(rootView, id);
      if (wbRb == null) {
        break missingId;
      }

      id = R.id.wb_temp_tv;
      AppCompatTextView wbTempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wbTempTv == null) {
        break missingId;
      }

      id = R.id.weather_bit;
      AppCompatTextView weatherBit = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (weatherBit == null) {
        break missingId;
      }

      id = R.id.world_weather_online;
      AppCompatTextView worldWeatherOnline = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (worldWeatherOnline == null) {
        break missingId;
      }

      id = R.id.wwo_card;
      CardView wwoCard = (CardView) LocationManager2.findChildViewById(rootView, id);
      if (wwoCard == null) {
        break missingId;
      }

      id = R.id.wwo_desc_tv;
      AppCompatTextView wwoDescTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoDescTv == null) {
        break missingId;
      }

      id = R.id.wwo_icon;
      LottieAnimationView wwoIcon = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (wwoIcon == null) {
        break missingId;
      }

      id = R.id.wwo_layout;
      ConstraintLayout wwoLayout = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (wwoLayout == null) {
        break missingId;
      }

      id = R.id.wwo_rb;
      AppCompatRadioButton wwoRb = (AppCompatRadioButton) LocationManager2.findChildViewById(rootView, id);
      if (wwoRb == null) {
        break missingId;
      }

      id = R.id.wwo_temp_tv;
      AppCompatTextView wwoTempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoTempTv == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; rootView is cast again here and is the same
      // object as activityRoot.
      return new ActivityDatasourceSwitchBaseBinding((ConstraintLayout) rootView, activityRoot,
          btnConfirm, layoutBanner, openWeather, owCard, owDescTv, owIcon, owLayout, owRb,
          owTempTv, previewDataLayout, binding_titleView, wbCard, wbDescTv, wbIcon, wbLayout, wbRb,
          wbTempTv, weatherBit, worldWeatherOnline, wwoCard, wwoDescTv, wwoIcon, wwoLayout, wwoRb,
          wwoTempTv);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a layout
    // lacking btn_confirm yields a message ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never tried, so one call reports only the first missing id
    // in lookup order; if both ow_card and wb_rb are absent, only ow_card is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
