/*
 * Wraps the volcano card layout behind final fields: a LinearLayout holder, the FrameLayout root,
 * a title sub-binding, a CardView, an inner FrameLayout and a ProgressBar. Inflate calls bind.
 * Bind resolves holder_volcano, title_view, volcano_card, volcano_layout and volcano_pb in that
 * order. Bind stops at the first child missing and turns its id into the exception message. The
 * root is stored both as rootView and as holderVolcanoCard, so getRoot() and that field return one
 * FrameLayout.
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
 * Binds base_layout_main_holder_volcano: the volcano card, a title over the volcano layer.
 */
public final class BaseLayoutMainHolderVolcanoBinding implements ViewBinding {
  /**
   * This is the same FrameLayout that bind also stores in holderVolcanoCard.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout holderVolcano;

  @NonNull
  public final FrameLayout holderVolcanoCard;

  /**
   * Built in bind from the title_view child, before the card views are looked up.
   */
  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  @NonNull
  public final CardView volcanoCard;

  @NonNull
  public final FrameLayout volcanoLayout;

  @NonNull
  public final ProgressBar volcanoPb;

  private BaseLayoutMainHolderVolcanoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout holderVolcano, @NonNull FrameLayout holderVolcanoCard, @NonNull LayoutMainHolderTitleBinding titleView, @NonNull CardView volcanoCard, @NonNull FrameLayout volcanoLayout, @NonNull ProgressBar volcanoPb) {
    this.rootView = rootView;
    this.holderVolcano = holderVolcano;
    this.holderVolcanoCard = holderVolcanoCard;
    this.titleView = titleView;
    this.volcanoCard = volcanoCard;
    this.volcanoLayout = volcanoLayout;
    this.volcanoPb = volcanoPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderVolcanoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderVolcanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // this root. The method adds the root itself when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_layout_main_holder_volcano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderVolcanoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the absent child.
    int id;
    missingId: {
      // Holder_volcano is the first check, so it is the child reported if it and later children
      // are all missing.
      id = R.id.holder_volcano;
      LinearLayout holderVolcano = LocationManager2.findChildViewById(rootView, id);
      if (holderVolcano == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException once
      // holder_volcano has been found.
      FrameLayout holderVolcanoCard = (FrameLayout) rootView;

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title binding is created before volcano_card, volcano_layout and volcano_pb are
      // checked. If one of those is then missing, this binding is dropped and the method throws.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      id = R.id.volcano_card;
      CardView volcanoCard = LocationManager2.findChildViewById(rootView, id);
      if (volcanoCard == null) {
        break missingId;
      }

      id = R.id.volcano_layout;
      FrameLayout volcanoLayout = LocationManager2.findChildViewById(rootView, id);
      if (volcanoLayout == null) {
        break missingId;
      }

      id = R.id.volcano_pb;
      ProgressBar volcanoPb = LocationManager2.findChildViewById(rootView, id);
      if (volcanoPb == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderVolcanoBinding((FrameLayout) rootView, holderVolcano, holderVolcanoCard, binding_titleView, volcanoCard, volcanoLayout, volcanoPb);
    }
    // With volcano_layout absent, id is R.id.volcano_layout, and the message ends with its
    // "<package>:id/volcano_layout" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
