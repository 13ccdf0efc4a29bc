/*
 * Wraps the inflated JMA map card. Here the root is a FrameLayout, exposed as holderJmaMapCard,
 * and the CardView jmaMapCard is a child found by id, alongside a LinearLayout, a FrameLayout map
 * layer, a progress bar and a title view. inflate builds the tree and calls bind, which finds each
 * child once, wraps the title in a LayoutMainHolderTitleBinding, and throws, naming the id, at the
 * first child it cannot find.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderTitleBinding;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_main_holder_jma_map: the JMA map card, a title over the map layer.
 */
public final class BaseLayoutMainHolderJmaMapBinding implements ViewBinding {
  /**
   * Unlike the other card bindings here, the root is a FrameLayout rather than a CardView, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself; it is not a CardView.
   */
  @NonNull
  public final FrameLayout holderJmaMapCard;

  @NonNull
  public final LinearLayout holderVolcano;

  /**
   * A child CardView found by the jma_map_card id; it is not the root.
   */
  @NonNull
  public final CardView jmaMapCard;

  @NonNull
  public final FrameLayout jmaMapLayout;

  @NonNull
  public final ProgressBar jmaMapPb;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private BaseLayoutMainHolderJmaMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout holderJmaMapCard, @NonNull LinearLayout holderVolcano, @NonNull CardView jmaMapCard, @NonNull FrameLayout jmaMapLayout, @NonNull ProgressBar jmaMapPb, @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.holderJmaMapCard = holderJmaMapCard;
    this.holderVolcano = holderVolcano;
    this.jmaMapCard = jmaMapCard;
    this.jmaMapLayout = jmaMapLayout;
    this.jmaMapPb = jmaMapPb;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderJmaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters at inflation; when attachToParent is true, the view
    // is added by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_main_holder_jma_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaMapBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the message after the block names the child that came back
    // null.
    int id;
    missingId: {
      // Taken from the root before any lookup; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      FrameLayout holderJmaMapCard = (FrameLayout) rootView;

      // Five ids are searched in the order holder_volcano, jma_map_card, jma_map_layout,
      // jma_map_pb, title_view; for example, without jma_map_layout the message names it, and
      // jma_map_pb is never searched.
      id = R.id.holder_volcano;
      LinearLayout holderVolcano = LocationManager2.findChildViewById(rootView, id);
      if (holderVolcano == null) {
        break missingId;
      }

      id = R.id.jma_map_card;
      CardView jmaMapCard = LocationManager2.findChildViewById(rootView, id);
      if (jmaMapCard == null) {
        break missingId;
      }

      id = R.id.jma_map_layout;
      FrameLayout jmaMapLayout = LocationManager2.findChildViewById(rootView, id);
      if (jmaMapLayout == null) {
        break missingId;
      }

      id = R.id.jma_map_pb;
      ProgressBar jmaMapPb = LocationManager2.findChildViewById(rootView, id);
      if (jmaMapPb == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Only the nested title binding is kept; the plain title view is not stored.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      // rootView and holderJmaMapCard both receive the same root instance.
      return new BaseLayoutMainHolderJmaMapBinding((FrameLayout) rootView, holderJmaMapCard, holderVolcano, jmaMapCard, jmaMapLayout, jmaMapPb, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
