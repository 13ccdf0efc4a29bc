/*
 * Wraps the inflated ad card, a CardView root with one FrameLayout child meant to hold the ad
 * content. inflate builds the tree and calls bind, which stores the root twice, as rootView and
 * holderAd, and finds item_ad_layout once. If that child is absent, bind throws with its resource
 * name.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_main_holder_ad: the ad card of the main list, whose root CardView is also holderAd.
 */
public final class BaseLayoutMainHolderAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final CardView holderAd;

  @NonNull
  public final FrameLayout itemAdLayout;

  private BaseLayoutMainHolderAdBinding(@NonNull CardView rootView, @NonNull CardView holderAd, @NonNull FrameLayout itemAdLayout) {
    this.rootView = rootView;
    this.holderAd = holderAd;
    this.itemAdLayout = itemAdLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation; the explicit addView below runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_main_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before any id is assigned; only the cast can fail here, with ClassCastException if the
      // root is not a CardView.
      CardView holderAd = (CardView) rootView;

      // item_ad_layout is the only id searched, so it is the only name the exception can carry.
      id = R.id.item_ad_layout;
      FrameLayout itemAdLayout = LocationManager2.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderAdBinding((CardView) rootView, holderAd, itemAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
