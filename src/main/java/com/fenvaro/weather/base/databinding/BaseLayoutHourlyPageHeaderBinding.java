/*
 * Wraps the inflated hourly page header: a ConstraintLayout root with a Lottie animation icon and
 * four text views for date, hour, description and temperature. inflate builds the tree and calls
 * bind, which searches for each of the five children once through
 * LocationManager2.findChildViewById and keeps them in public final fields. A missing child makes
 * bind throw, naming the first id not found. BaseLayoutHourlyPageItemBinding also calls bind
 * directly on a header view that is already inflated.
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

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.base_layout_hourly_page_header, each looked up once in bind.
 */
public final class BaseLayoutHourlyPageHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivMainIcon;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHowHour;

  @NonNull
  public final AppCompatTextView tvMainDescribe;

  @NonNull
  public final AppCompatTextView tvMainTemp;

  private BaseLayoutHourlyPageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivMainIcon, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvHowHour, @NonNull AppCompatTextView tvMainDescribe, @NonNull AppCompatTextView tvMainTemp) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.tvDate = tvDate;
    this.tvHowHour = tvHowHour;
    this.tvMainDescribe = tvMainDescribe;
    this.tvMainTemp = tvMainTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutHourlyPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutHourlyPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding to it happens in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_hourly_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutHourlyPageHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The explicit cast is applied before the null check; casting null is allowed in Java, so a
      // missing view still reaches the check instead of throwing here.
      id = R.id.iv_main_icon;
      LottieAnimationView ivMainIcon = (LottieAnimationView) LocationManager2.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Checks run in the order icon, date, hour, description, temperature; with tv_date and
      // tv_main_temp both missing, only tv_date appears in the message.
      id = R.id.tv_how_hour;
      AppCompatTextView tvHowHour = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvHowHour == null) {
        break missingId;
      }

      id = R.id.tv_main_describe;
      AppCompatTextView tvMainDescribe = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvMainDescribe == null) {
        break missingId;
      }

      id = R.id.tv_main_temp;
      AppCompatTextView tvMainTemp = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvMainTemp == null) {
        break missingId;
      }

      // Built only once all five views were found, so every public field is non-null.
      return new BaseLayoutHourlyPageHeaderBinding((ConstraintLayout) rootView, ivMainIcon, tvDate, tvHowHour, tvMainDescribe, tvMainTemp);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
