/*
 * Wraps one inflated news-row layout: inflate builds the view tree and hands its root to bind,
 * which finds every required child by id and returns an object holding them as final fields. The
 * row's LinearLayout root is exposed twice, as getRoot() and as itemRoot. Besides the root it
 * holds a FrameLayout slot, two image views and three text views. bind either returns a complete
 * binding or throws, so callers never get a partly filled one.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_main_holder_news_item: one news row (image, title, text, source icon and name) or an ad in its place.
 */
public final class LayoutMainHolderNewsItemBinding implements ViewBinding {
  /**
   * Same object as itemRoot, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemAd;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final AppCompatTextView itemSource;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatTextView itemTitle;

  private LayoutMainHolderNewsItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemAd, @NonNull AppCompatImageView itemIcon, @NonNull AppCompatImageView itemImage, @NonNull LinearLayout itemRoot, @NonNull AppCompatTextView itemSource, @NonNull AppCompatTextView itemText, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemAd = itemAd;
    this.itemIcon = itemIcon;
    this.itemImage = itemImage;
    this.itemRoot = itemRoot;
    this.itemSource = itemSource;
    this.itemText = itemText;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row itself rather than parent,
    // while parent, if given, still supplies layout params. The row is then added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_holder_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderNewsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break out of the block, the error names
    // the first missing view in the order item_ad, item_icon, item_image, item_source, item_text,
    // item_title.
    int id;
    missingId: {
      id = R.id.item_ad;
      FrameLayout itemAd = LocationManager2.findChildViewById(rootView, id);
      if (itemAd == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = LocationManager2.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = LocationManager2.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // No lookup here: item_root is the root view itself, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.item_source;
      AppCompatTextView itemSource = LocationManager2.findChildViewById(rootView, id);
      if (itemSource == null) {
        break missingId;
      }

      id = R.id.item_text;
      AppCompatTextView itemText = LocationManager2.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = LocationManager2.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LayoutMainHolderNewsItemBinding((LinearLayout) rootView, itemAd, itemIcon, itemImage, itemRoot, itemSource, itemText, itemTitle);
    }
    // getResourceName gives the full "package:id/name" form, so a row without item_icon throws
    // "Missing required view with ID: <package>:id/item_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
