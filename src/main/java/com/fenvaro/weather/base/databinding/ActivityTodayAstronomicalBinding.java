/*
 * Gives typed, checked access to the views of the activity_today_astronomical layout: a
 * LinearLayout root holding a ScrollView, a FrameLayout, an ImageView, a LinearLayout, a
 * ProgressBar, several TextViews and an included title layout. Both inflate overloads build the
 * view tree and end in bind. bind looks up each child once and stores it in a final field, so
 * later code reads fields instead of searching the tree again. If any expected id is missing, bind
 * throws a NullPointerException naming it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding stays tied to the one tree it was built from.
 */
public final class ActivityTodayAstronomicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView apodScroll;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView errorTextTv;

  @NonNull
  public final ImageView ivApod;

  @NonNull
  public final LinearLayout loadingErrorLayout;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView refreshBtn;

  /**
   * titleView holds the included layout's own binding rather than a View, and that layout's inner
   * views are reached through its fields.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final TextView tvApodCopyright;

  @NonNull
  public final TextView tvApodDate;

  @NonNull
  public final TextView tvApodExplanation;

  @NonNull
  public final TextView tvApodTitle;

  private ActivityTodayAstronomicalBinding(@NonNull LinearLayout rootView, @NonNull ScrollView apodScroll, @NonNull FrameLayout contentLayout, @NonNull TextView errorTextTv, @NonNull ImageView ivApod, @NonNull LinearLayout loadingErrorLayout, @NonNull ProgressBar loadingPb, @NonNull TextView refreshBtn, @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TextView tvApodCopyright, @NonNull TextView tvApodDate, @NonNull TextView tvApodExplanation, @NonNull TextView tvApodTitle) {
    this.rootView = rootView;
    this.apodScroll = apodScroll;
    this.contentLayout = contentLayout;
    this.errorTextTv = errorTextTv;
    this.ivApod = ivApod;
    this.loadingErrorLayout = loadingErrorLayout;
    this.loadingPb = loadingPb;
    this.refreshBtn = refreshBtn;
    this.titleView = titleView;
    this.tvApodCopyright = tvApodCopyright;
    this.tvApodDate = tvApodDate;
    this.tvApodExplanation = tvApodExplanation;
    this.tvApodTitle = tvApodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind received, which is the view to attach as the
    // screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityTodayAstronomicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayAstronomicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but never attaches
    // here; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_today_astronomical, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayAstronomicalBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block before the
    // constructor; if iv_apod is absent, the first three lookups succeed, id stays at R.id.iv_apod
    // and the later views are never searched.
    missingId: {
      id = R.id.apod_scroll;
      // Each cast assumes the layout declares the id with this widget type; a different type
      // throws ClassCastException instead of reaching the null check.
      ScrollView apodScroll = (ScrollView) LocationManager2.findChildViewById(rootView, id);
      if (apodScroll == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_text_tv;
      TextView errorTextTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = R.id.iv_apod;
      ImageView ivApod = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivApod == null) {
        break missingId;
      }

      id = R.id.loading_error_layout;
      LinearLayout loadingErrorLayout = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (loadingErrorLayout == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Reached only once title_view has been found, so the nested bind always receives the
      // included layout's root.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_apod_copyright;
      TextView tvApodCopyright = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvApodCopyright == null) {
        break missingId;
      }

      id = R.id.tv_apod_date;
      TextView tvApodDate = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvApodDate == null) {
        break missingId;
      }

      id = R.id.tv_apod_explanation;
      TextView tvApodExplanation = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvApodExplanation == null) {
        break missingId;
      }

      id = R.id.tv_apod_title;
      TextView tvApodTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvApodTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, so the layout's outermost element must
      // be one.
      return new ActivityTodayAstronomicalBinding((LinearLayout) rootView, apodScroll, contentLayout, errorTextTv, ivApod, loadingErrorLayout, loadingPb, refreshBtn, binding_titleView, tvApodCopyright, tvApodDate, tvApodExplanation, tvApodTitle);
    }
    // getResourceName gives the "package:id/name" form, for example "<package>:id/iv_apod" in the
    // case above, and that string ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
