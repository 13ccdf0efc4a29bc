/*
 * Wraps a card layout whose root is a CardView and exposes its LinearLayout holder, its map
 * FrameLayout and its title sub-binding. Inflate hands the new root to bind. Bind looks up
 * holder_msn, msn_layout and title_view in that order and throws on the first one that is absent.
 * Otherwise bind passes everything to the private constructor. HolderMsnCard is the root itself,
 * so that field and getRoot() return the same CardView.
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
 * Binds base_layout_main_holder_msn: the MSN radar map card, a title over the map layout.
 */
public final class BaseLayoutMainHolderMsnBinding implements ViewBinding {
  /**
   * This holds the same object as holderMsnCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout holderMsn;

  @NonNull
  public final CardView holderMsnCard;

  @NonNull
  public final FrameLayout msnLayout;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private BaseLayoutMainHolderMsnBinding(@NonNull CardView rootView, @NonNull LinearLayout holderMsn, @NonNull CardView holderMsnCard, @NonNull FrameLayout msnLayout, @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.holderMsn = holderMsn;
    this.holderMsnCard = holderMsnCard;
    this.msnLayout = msnLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderMsnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is left detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderMsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than by the inflater, because an inflater told
    // to attach returns the parent, not this card root. A null parent with attachToParent true
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_layout_main_holder_msn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderMsnBinding bind(@NonNull View rootView) {
    // When the label block is left by a break, this names the child that was not found.
    int id;
    missingId: {
      id = R.id.holder_msn;
      // Holder_msn is checked first, so it is the child named when several children are missing.
      LinearLayout holderMsn = LocationManager2.findChildViewById(rootView, id);
      if (holderMsn == null) {
        break missingId;
      }

      // The cast comes after holder_msn is found, so a root that is not a CardView only fails with
      // a ClassCastException once that child exists.
      CardView holderMsnCard = (CardView) rootView;

      id = R.id.msn_layout;
      FrameLayout msnLayout = LocationManager2.findChildViewById(rootView, id);
      if (msnLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // This runs only when title_view was found, and it is the last step before the instance is
      // built.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new BaseLayoutMainHolderMsnBinding((CardView) rootView, holderMsn, holderMsnCard, msnLayout, binding_titleView);
    }
    // If msn_layout is absent, id is R.id.msn_layout and getResourceName yields a
    // "<package>:id/msn_layout" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
