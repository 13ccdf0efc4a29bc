/*
 * Wraps a card layout that holds one frame container. The inflate overloads build the layout from
 * resources and pass its root to bind. bind checks that the container exists under that root and
 * keeps typed references to it. If the container is absent, bind throws instead of returning a
 * partly filled object.
 */
package com.fenvaro.weather.app06.base.databinding;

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

public final class LayoutMainHolderAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root. bind gets both by casting the view passed in, so that
   * view must be a CardView or the cast throws.
   */
  @NonNull
  public final CardView holderAd;

  @NonNull
  public final FrameLayout itemAdLayout;

  private LayoutMainHolderAdBinding(@NonNull CardView rootView, @NonNull CardView holderAd,
      @NonNull FrameLayout itemAdLayout) {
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
  public static LayoutMainHolderAdBinding bind(@NonNull View rootView) {
    CardView holderAd = (CardView) rootView;
    // id holds the id being looked up. After a break out of the labeled block, the error message
    // then names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.item_ad_layout;
      FrameLayout itemAdLayout = LocationManager2.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        break missingId;
      }

      return new LayoutMainHolderAdBinding((CardView) rootView, holderAd, itemAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view. The view is added below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
