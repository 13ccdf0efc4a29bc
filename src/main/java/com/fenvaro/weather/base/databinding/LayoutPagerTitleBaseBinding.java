/*
 * Binds the title bar layout: inflate creates it, and bind looks up the back image, the more
 * image, the title text and the more container, casting each to its expected type. The
 * ConstraintLayout root doubles as layoutViewTitle, so getRoot() and that field are the same view.
 * Any missing child aborts bind with a NullPointerException naming that id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * The title bar shared by the detail screens: back button, title and an optional more button. Its root, layout_view_title, is also exposed.
 */
public final class LayoutPagerTitleBaseBinding implements ViewBinding {
  /**
   * Also stored as layoutViewTitle; both come from the same cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutViewTitle;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewMore;

  private LayoutPagerTitleBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutViewTitle, @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout viewMore) {
    this.rootView = rootView;
    this.layoutViewTitle = layoutViewTitle;
    this.btnBack = btnBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the bar, not parent; parent only lends layout
    // params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pager_title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerTitleBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The root itself, not a lookup, so it cannot be missing; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout layoutViewTitle = (ConstraintLayout) rootView;

      id = R.id.btn_back;
      // The cast is checked at run time: a view with this id but of another class throws
      // ClassCastException, while an absent one yields null and breaks out.
      AppCompatImageView btnBack = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      FrameLayout viewMore = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new LayoutPagerTitleBaseBinding((ConstraintLayout) rootView, layoutViewTitle, btnBack, ivMore, tvTitle, viewMore);
    }
    // Reached only through a break, so id still holds the lookup that failed, e.g. R.id.iv_more
    // when the more icon is absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
