/*
 * Binds a constellation picker layout: a LinearLayout root holding a RecyclerView for the list and
 * an image used as a close button. The inflate overloads build the tree and pass it to bind. bind
 * looks up both children and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutConstellationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the list view; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView constellationRv;

  @NonNull
  public final ImageView itemChangeConstellationCloseBtn;

  private LayoutConstellationTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView constellationRv, @NonNull ImageView itemChangeConstellationCloseBtn) {
    this.rootView = rootView;
    this.constellationRv = constellationRv;
    this.itemChangeConstellationCloseBtn = itemChangeConstellationCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstellationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the inflater is told not to
   * attach and addView is called on the parent directly.
   */
  @NonNull
  public static LayoutConstellationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_constellation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConstellationTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read which id was
    // being checked when a lookup returned null.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both views are absent the message names
      // constellation_rv.
      id = R.id.constellation_rv;
      RecyclerView constellationRv = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (constellationRv == null) {
        break missingId;
      }

      id = R.id.item_change_constellation_close_btn;
      ImageView itemChangeConstellationCloseBtn = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (itemChangeConstellationCloseBtn == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; another type fails with
      // ClassCastException even when both children were found.
      return new LayoutConstellationTypeBinding((LinearLayout) rootView, constellationRv, itemChangeConstellationCloseBtn);
    }
    // Reached only through a break; converts the int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
