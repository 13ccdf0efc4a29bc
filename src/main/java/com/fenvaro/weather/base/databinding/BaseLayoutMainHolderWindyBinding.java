/*
 * Wraps a map card whose root is a CardView and exposes the holder LinearLayout, the title
 * sub-binding and the map FrameLayout. Both inflate overloads end in bind. Bind finds
 * holder_windy, title_view and windy_layout in that order. Bind builds the instance only when all
 * three exist, and otherwise throws with the first missing id. HolderWindyCard and getRoot() hold
 * the same CardView, because bind passes the root for both.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderTitleBinding;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_main_holder_windy: the Windy radar map card, a title over the map layout.
 */
public final class BaseLayoutMainHolderWindyBinding implements ViewBinding {
  /**
   * This is the same object as holderWindyCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout holderWindy;

  @NonNull
  public final CardView holderWindyCard;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  @NonNull
  public final FrameLayout windyLayout;

  private BaseLayoutMainHolderWindyBinding(@NonNull CardView rootView, @NonNull LinearLayout holderWindy, @NonNull CardView holderWindyCard, @NonNull LayoutMainHolderTitleBinding titleView, @NonNull FrameLayout windyLayout) {
    this.rootView = rootView;
    this.holderWindy = holderWindy;
    this.holderWindyCard = holderWindyCard;
    this.titleView = titleView;
    this.windyLayout = windyLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderWindyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderWindyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning this card root, which bind needs. Attaching is done
    // afterwards with addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_main_holder_windy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderWindyBinding bind(@NonNull View rootView) {
    // When the block is left early, this holds the id that was looked up last, which is the
    // missing one.
    int id;
    missingId: {
      id = R.id.holder_windy;
      LinearLayout holderWindy = LocationManager2.findChildViewById(rootView, id);
      if (holderWindy == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise the cast throws a ClassCastException after
      // holder_windy is found.
      CardView holderWindyCard = (CardView) rootView;

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title binding is built before windy_layout is checked, so a missing windy_layout
      // discards it and throws.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      id = R.id.windy_layout;
      FrameLayout windyLayout = LocationManager2.findChildViewById(rootView, id);
      if (windyLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderWindyBinding((CardView) rootView, holderWindy, holderWindyCard, binding_titleView, windyLayout);
    }
    // With windy_layout absent, id is R.id.windy_layout, and the message reads "Missing required
    // view with ID: <package>:id/windy_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
