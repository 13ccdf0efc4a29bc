/*
 * Wraps an inflated simple-detail layout, whose root is a LinearLayout, in a holder of
 * thirty-three child views: three standalone text views plus three parallel groups of ten views
 * each. The two inflate overloads inflate R.layout.fragment_datasource_simple_detail and pass the
 * result to bind, which alone calls the private constructor. bind checks every required id in a
 * fixed order, so a holder exists only when all thirty-three views were found with their expected
 * classes. Otherwise it throws on the first one missing. Nothing is shared between instances, and
 * the fields never change once set.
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

import cn.thonor.ctshttqyg.R;

import com.airbnb.lottie.LottieAnimationView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.fragment_datasource_simple_detail, each looked up once in bind.
 */
public final class FragmentDatasourceSimpleDetailBinding implements ViewBinding {
  /**
   * The root handed to bind, typed as LinearLayout by the cast made there; callers reach it only
   * via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three text views belong to no prefixed group and are looked up before any group.
   */
  @NonNull
  public final AppCompatTextView openWeather;

  @NonNull
  public final AppCompatTextView weatherBit;

  @NonNull
  public final AppCompatTextView worldWeatherOnline;

  /**
   * Fields prefixed ow, wb and wwo repeat the same ten kinds of view in the same order. Adding a
   * view to a group means a new field, a constructor parameter in the matching position and a new
   * lookup in bind.
   */
  @NonNull
  public final CardView owCard;

  @NonNull
  public final AppCompatTextView owDescTv;

  /**
   * Each group holds a title and a value text view for each of feellike and hum, four text views
   * that bind checks as separate required ids.
   */
  @NonNull
  public final AppCompatTextView owFeellikeTitle;

  @NonNull
  public final AppCompatTextView owFeellikeValue;

  @NonNull
  public final AppCompatTextView owHumTitle;

  @NonNull
  public final AppCompatTextView owHumValue;

  /**
   * LottieAnimationView is the Lottie library's animated view, one per group, so each group's icon
   * id must be declared with that class in the layout or the cast in bind fails.
   */
  @NonNull
  public final LottieAnimationView owIcon;

  @NonNull
  public final ConstraintLayout owLayout;

  /**
   * One radio button per group; this binding only holds them and sets no listener or checked
   * state.
   */
  @NonNull
  public final AppCompatRadioButton owRb;

  @NonNull
  public final AppCompatTextView owTempTv;

  @NonNull
  public final CardView wbCard;

  @NonNull
  public final AppCompatTextView wbDescTv;

  @NonNull
  public final AppCompatTextView wbFeellikeTitle;

  @NonNull
  public final AppCompatTextView wbFeellikeValue;

  @NonNull
  public final AppCompatTextView wbHumTitle;

  @NonNull
  public final AppCompatTextView wbHumValue;

  @NonNull
  public final LottieAnimationView wbIcon;

  @NonNull
  public final ConstraintLayout wbLayout;

  @NonNull
  public final AppCompatRadioButton wbRb;

  @NonNull
  public final AppCompatTextView wbTempTv;

  @NonNull
  public final CardView wwoCard;

  @NonNull
  public final AppCompatTextView wwoDescTv;

  @NonNull
  public final AppCompatTextView wwoFeellikeTitle;

  @NonNull
  public final AppCompatTextView wwoFeellikeValue;

  @NonNull
  public final AppCompatTextView wwoHumTitle;

  @NonNull
  public final AppCompatTextView wwoHumValue;

  @NonNull
  public final LottieAnimationView wwoIcon;

  @NonNull
  public final ConstraintLayout wwoLayout;

  @NonNull
  public final AppCompatRadioButton wwoRb;

  @NonNull
  public final AppCompatTextView wwoTempTv;

  /**
   * Parameters arrive in the order bind looks views up. Since many share the AppCompatTextView
   * type, swapping two arguments would still compile and wire the wrong views to the fields.
   */
  private FragmentDatasourceSimpleDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView openWeather, @NonNull AppCompatTextView weatherBit, @NonNull AppCompatTextView worldWeatherOnline, @NonNull CardView owCard, @NonNull AppCompatTextView owDescTv, @NonNull AppCompatTextView owFeellikeTitle, @NonNull AppCompatTextView owFeellikeValue, @NonNull AppCompatTextView owHumTitle, @NonNull AppCompatTextView owHumValue, @NonNull LottieAnimationView owIcon, @NonNull ConstraintLayout owLayout, @NonNull AppCompatRadioButton owRb, @NonNull AppCompatTextView owTempTv, @NonNull CardView wbCard, @NonNull AppCompatTextView wbDescTv, @NonNull AppCompatTextView wbFeellikeTitle, @NonNull AppCompatTextView wbFeellikeValue, @NonNull AppCompatTextView wbHumTitle, @NonNull AppCompatTextView wbHumValue, @NonNull LottieAnimationView wbIcon, @NonNull ConstraintLayout wbLayout, @NonNull AppCompatRadioButton wbRb, @NonNull AppCompatTextView wbTempTv, @NonNull CardView wwoCard, @NonNull AppCompatTextView wwoDescTv, @NonNull AppCompatTextView wwoFeellikeTitle, @NonNull AppCompatTextView wwoFeellikeValue, @NonNull AppCompatTextView wwoHumTitle, @NonNull AppCompatTextView wwoHumValue, @NonNull LottieAnimationView wwoIcon, @NonNull ConstraintLayout wwoLayout, @NonNull AppCompatRadioButton wwoRb, @NonNull AppCompatTextView wwoTempTv) {
    this.rootView = rootView;
    this.openWeather = openWeather;
    this.weatherBit = weatherBit;
    this.worldWeatherOnline = worldWeatherOnline;
    this.owCard = owCard;
    this.owDescTv = owDescTv;
    this.owFeellikeTitle = owFeellikeTitle;
    this.owFeellikeValue = owFeellikeValue;
    this.owHumTitle = owHumTitle;
    this.owHumValue = owHumValue;
    this.owIcon = owIcon;
    this.owLayout = owLayout;
    this.owRb = owRb;
    this.owTempTv = owTempTv;
    this.wbCard = wbCard;
    this.wbDescTv = wbDescTv;
    this.wbFeellikeTitle = wbFeellikeTitle;
    this.wbFeellikeValue = wbFeellikeValue;
    this.wbHumTitle = wbHumTitle;
    this.wbHumValue = wbHumValue;
    this.wbIcon = wbIcon;
    this.wbLayout = wbLayout;
    this.wbRb = wbRb;
    this.wbTempTv = wbTempTv;
    this.wwoCard = wwoCard;
    this.wwoDescTv = wwoDescTv;
    this.wwoFeellikeTitle = wwoFeellikeTitle;
    this.wwoFeellikeValue = wwoFeellikeValue;
    this.wwoHumTitle = wwoHumTitle;
    this.wwoHumValue = wwoHumValue;
    this.wwoIcon = wwoIcon;
    this.wwoLayout = wwoLayout;
    this.wwoRb = wwoRb;
    this.wwoTempTv = wwoTempTv;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout to match the cast made there.
   */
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
  public static FragmentDatasourceSimpleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatasourceSimpleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so inflate returns the new root instead
    // of the parent while the parent still supplies layout params. A null parent with
    // attachToParent true throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_datasource_simple_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatasourceSimpleDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each break missingId jumps over the final return to the code after this block, which is the
    // only way to reach the throw.
    missingId: {
      id = R.id.open_weather;
      // Each lookup casts to the declared type, so a view whose id matches but whose class differs
      // throws ClassCastException instead of the missing-view message.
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

      // Start of the ow group: its ten ids are checked in field order, and the wb and wwo groups
      // then follow the same pattern.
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

      id = R.id.ow_feellike_title;
      AppCompatTextView owFeellikeTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (owFeellikeTitle == null) {
        break missingId;
      }

      id = R.id.ow_feellike_value;
      AppCompatTextView owFeellikeValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (owFeellikeValue == null) {
        break missingId;
      }

      id = R.id.ow_hum_title;
      AppCompatTextView owHumTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (owHumTitle == null) {
        break missingId;
      }

      id = R.id.ow_hum_value;
      AppCompatTextView owHumValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (owHumValue == null) {
        break missingId;
      }

      // Here the expected class is LottieAnimationView, so the layout must declare that class, or
      // a subclass of it, for this id.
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

      // The wb group begins here; reaching it means all three standalone views and all ten ow
      // views were found.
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

      id = R.id.wb_feellike_title;
      AppCompatTextView wbFeellikeTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wbFeellikeTitle == null) {
        break missingId;
      }

      id = R.id.wb_feellike_value;
      AppCompatTextView wbFeellikeValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wbFeellikeValue == null) {
        break missingId;
      }

      id = R.id.wb_hum_title;
      AppCompatTextView wbHumTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wbHumTitle == null) {
        break missingId;
      }

      id = R.id.wb_hum_value;
      AppCompatTextView wbHumValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wbHumValue == null) {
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

      // The wwo group holds the last ten lookups, so a missing id here is reported only after
      // twenty-three successful lookups.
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

      id = R.id.wwo_feellike_title;
      AppCompatTextView wwoFeellikeTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoFeellikeTitle == null) {
        break missingId;
      }

      id = R.id.wwo_feellike_value;
      AppCompatTextView wwoFeellikeValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoFeellikeValue == null) {
        break missingId;
      }

      id = R.id.wwo_hum_title;
      AppCompatTextView wwoHumTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoHumTitle == null) {
        break missingId;
      }

      id = R.id.wwo_hum_value;
      AppCompatTextView wwoHumValue = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoHumValue == null) {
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

      // Final lookup; once it succeeds, nothing more can fail except the root cast on the return.
      id = R.id.wwo_temp_tv;
      AppCompatTextView wwoTempTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (wwoTempTv == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. The root cast to LinearLayout throws
      // ClassCastException if the layout's top view has another class.
      return new FragmentDatasourceSimpleDetailBinding((LinearLayout) rootView, openWeather, weatherBit, worldWeatherOnline, owCard, owDescTv, owFeellikeTitle, owFeellikeValue, owHumTitle, owHumValue, owIcon, owLayout, owRb, owTempTv, wbCard, wbDescTv, wbFeellikeTitle, wbFeellikeValue, wbHumTitle, wbHumValue, wbIcon, wbLayout, wbRb, wbTempTv, wwoCard, wwoDescTv, wwoFeellikeTitle, wwoFeellikeValue, wwoHumTitle, wwoHumValue, wwoIcon, wwoLayout, wwoRb, wwoTempTv);
    }
    // id holds the last id assigned before the break. For example, if wb_hum_title is missing, the
    // message ends with its package:id/wb_hum_title resource name, and later ids such as
    // wb_hum_value go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
