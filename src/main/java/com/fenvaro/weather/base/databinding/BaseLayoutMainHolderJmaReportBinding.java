/*
 * Wraps an inflated report-card layout so that callers reach its frame, volcano row, card, inner
 * frame, progress bar and title sub-binding through final fields instead of repeated lookups. Both
 * inflate overloads funnel into bind. Bind checks each required child in a fixed order and either
 * builds the instance through the private constructor or throws, naming the first child it could
 * not find. The root view also serves as the holderJmaCard field, so those two fields refer to the
 * same FrameLayout.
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
 * Binds base_layout_main_holder_jma_report: the JMA report card, a title over the report layer.
 */
public final class BaseLayoutMainHolderJmaReportBinding implements ViewBinding {
  /**
   * This is the same object as holderJmaCard, because bind passes the cast root in both positions.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout holderJmaCard;

  @NonNull
  public final LinearLayout holderVolcano;

  @NonNull
  public final CardView jmaCard;

  @NonNull
  public final FrameLayout jmaLayout;

  @NonNull
  public final ProgressBar jmaPb;

  /**
   * This is a nested binding built from the title_view child, so the title's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private BaseLayoutMainHolderJmaReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout holderJmaCard, @NonNull LinearLayout holderVolcano, @NonNull CardView jmaCard, @NonNull FrameLayout jmaLayout, @NonNull ProgressBar jmaPb, @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.holderJmaCard = holderJmaCard;
    this.holderVolcano = holderVolcano;
    this.jmaCard = jmaCard;
    this.jmaLayout = jmaLayout;
    this.jmaPb = jmaPb;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderJmaReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the inflated root, and bind needs the root. The parent is still passed so that
    // layout params are generated for the root. With attachToParent true and a null parent, the
    // call fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.base_layout_main_holder_jma_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaReportBinding bind(@NonNull View rootView) {
    // After a break this still holds the last id assigned, which is how the throw below knows
    // which child was absent.
    int id;
    missingId: {
      // The inflated root must be a FrameLayout; any other root type fails here with a
      // ClassCastException before any child is checked.
      FrameLayout holderJmaCard = (FrameLayout) rootView;

      id = R.id.holder_volcano;
      // A null result counts as a missing view. The break skips the constructor and reaches the
      // throw with id still set to R.id.holder_volcano.
      LinearLayout holderVolcano = LocationManager2.findChildViewById(rootView, id);
      if (holderVolcano == null) {
        break missingId;
      }

      id = R.id.jma_card;
      CardView jmaCard = LocationManager2.findChildViewById(rootView, id);
      if (jmaCard == null) {
        break missingId;
      }

      id = R.id.jma_layout;
      FrameLayout jmaLayout = LocationManager2.findChildViewById(rootView, id);
      if (jmaLayout == null) {
        break missingId;
      }

      id = R.id.jma_pb;
      ProgressBar jmaPb = LocationManager2.findChildViewById(rootView, id);
      if (jmaPb == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title sub-binding is built only after every other child has been found, so a missing
      // jma_card is reported before the title is bound.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new BaseLayoutMainHolderJmaReportBinding((FrameLayout) rootView, holderJmaCard, holderVolcano, jmaCard, jmaLayout, jmaPb, binding_titleView);
    }
    // For a missing jma_pb, id is R.id.jma_pb, and the message reads "Missing required view with
    // ID: <package>:id/jma_pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
