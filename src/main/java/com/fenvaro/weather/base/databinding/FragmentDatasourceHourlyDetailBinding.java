/*
 * Wraps an inflated hourly-detail layout, whose root is a LinearLayout, in a holder whose nineteen
 * public final fields point to its child views. Callers pass an existing root to bind or use an
 * inflate overload, which inflates R.layout.fragment_datasource_hourly_detail and then delegates
 * to bind. bind is the only caller of the private constructor. It resolves each required id in a
 * fixed order and throws NullPointerException naming the first id it cannot find. A finished
 * binding keeps no other state, and its fields never change.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.fragment_datasource_hourly_detail, each looked up once in bind.
 */
public final class FragmentDatasourceHourlyDetailBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and reached only through getRoot, typed as LinearLayout
   * by the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Three standalone text views that belong to none of the prefixed groups below and are looked up
   * first after the scroll view.
   */
  @NonNull
  public final AppCompatTextView openWeather;

  @NonNull
  public final AppCompatTextView weatherBit;

  @NonNull
  public final AppCompatTextView worldWeatherOnline;

  /**
   * Fields prefixed ow, wb and wwo form three parallel groups with the same five kinds of view:
   * card, description text, constraint layout, RecyclerView list and radio button. bind looks them
   * up by matching ids in this same order.
   */
  @NonNull
  public final CardView owCard;

  @NonNull
  public final AppCompatTextView owDescTv;

  @NonNull
  public final ConstraintLayout owLayout;

  @NonNull
  public final RecyclerView owList;

  @NonNull
  public final AppCompatRadioButton owRb;

  @NonNull
  public final CardView wbCard;

  @NonNull
  public final AppCompatTextView wbDescTv;

  @NonNull
  public final ConstraintLayout wbLayout;

  @NonNull
  public final RecyclerView wbList;

  @NonNull
  public final AppCompatRadioButton wbRb;

  @NonNull
  public final CardView wwoCard;

  @NonNull
  public final AppCompatTextView wwoDescTv;

  @NonNull
  public final ConstraintLayout wwoLayout;

  @NonNull
  public final RecyclerView wwoList;

  @NonNull
  public final AppCompatRadioButton wwoRb;

  private FragmentDatasourceHourlyDetailBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView openWeather, @NonNull AppCompatTextView weatherBit, @NonNull AppCompatTextView worldWeatherOnline, @NonNull CardView owCard, @NonNull AppCompatTextView owDescTv, @NonNull ConstraintLayout owLayout, @NonNull RecyclerView owList, @NonNull AppCompatRadioButton owRb, @NonNull CardView wbCard, @NonNull AppCompatTextView wbDescTv, @NonNull ConstraintLayout wbLayout, @NonNull RecyclerView wbList, @NonNull AppCompatRadioButton wbRb, @NonNull CardView wwoCard, @NonNull AppCompatTextView wwoDescTv, @NonNull ConstraintLayout wwoLayout, @NonNull RecyclerView wwoList, @NonNull AppCompatRadioButton wwoRb) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.openWeather = openWeather;
    this.weatherBit = weatherBit;
    this.worldWeatherOnline = worldWeatherOnline;
    this.owCard = owCard;
    this.owDescTv = owDescTv;
    this.owLayout = owLayout;
    this.owList = owList;
    this.owRb = owRb;
    this.wbCard = wbCard;
    this.wbDescTv = wbDescTv;
    this.wbLayout = wbLayout;
    this.wbList = wbList;
    this.wbRb = wbRb;
    this.wwoCard = wwoCard;
    this.wwoDescTv = wwoDescTv;
    this.wwoLayout = wwoLayout;
    this.wwoList = wwoList;
    this.wwoRb = wwoRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is inflated without layout params
   * from any container.
   */
  @NonNull
  public static FragmentDatasourceHourlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatasourceHourlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the parent still supplies layout
    // params and inflate returns the new root rather than the parent; the view is added by hand
    // next. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_datasource_hourly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatasourceHourlyDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out past the return straight to the error path
    // below. The label may share its name with the later local string because labels live in a
    // separate namespace.
    missingId: {
      id = R.id.nested_scroll_view;
      // Each result is cast to its expected widget type, so a view with the right id but another
      // class fails with ClassCastException rather than the missing-view error. Lookups stop at
      // the first null, so only one missing id is ever reported.
      NestedScrollView nestedScrollView = (NestedScrollView) LocationManager2.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.open_weather;
      AppCompatTextView openWeather = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (openWeather == null) {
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

      id = R.id.ow_layout;
      ConstraintLayout owLayout = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (owLayout == null) {
        break missingId;
      }

      id = R.id.ow_list;
      RecyclerView owList = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (owList == null) {
        break missingId;
      }

      id = R.id.ow_rb;
      AppCompatRadioButton owRb = (AppCompatRadioButton) LocationManager2.findChildViewById(rootView, id);
      if (owRb == null) {
        break missingId;
      }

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

      id = R.id.wb_layout;
      ConstraintLayout wbLayout = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (wbLayout == null) {
        break missingId;
      }

      id = R.id.wb_list;
      RecyclerView wbList = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (wbList == null) {
        break missingId;
      }

      id = R.id.wb_rb;
      AppCompatRadioButton wbRb = (AppCompatRadioButton) LocationManager2.findChildViewById(rootView, id);
      if (wbRb == null) {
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

      id = R.id.wwo_layout;
      ConstraintLayout wwoLayout = (ConstraintLayout) LocationManager2.findChildViewById(rootView, id);
      if (wwoLayout == null) {
        break missingId;
      }

      id = R.id.wwo_list;
      RecyclerView wwoList = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (wwoList == null) {
        break missingId;
      }

      id = R.id.wwo_rb;
      AppCompatRadioButton wwoRb = (AppCompatRadioButton) LocationManager2.findChildViewById(rootView, id);
      if (wwoRb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a root of
      // another class fails at this point.
      return new FragmentDatasourceHourlyDetailBinding((LinearLayout) rootView, nestedScrollView, openWeather, weatherBit, worldWeatherOnline, owCard, owDescTv, owLayout, owList, owRb, wbCard, wbDescTv, wbLayout, wbList, wbRb, wwoCard, wwoDescTv, wwoLayout, wwoList, wwoRb);
    }
    // Reached only through a break, with id still holding the failed id. For example, if ow_list
    // is absent, id equals R.id.ow_list and the message ends with its full package:id/ow_list
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
