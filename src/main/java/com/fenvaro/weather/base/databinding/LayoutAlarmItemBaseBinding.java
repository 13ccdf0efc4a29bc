/*
 * Binds the alarm list item layout: a ConstraintLayout root holding one AppCompat image view and
 * two AppCompat text views. inflate builds the tree and passes it to bind. bind resolves the three
 * children in order and either returns a binding that holds all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_alarm_item_base, each looked up once in bind.
 */
public final class LayoutAlarmItemBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivColorItem;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvSummaryTitle;

  /**
   * Only bind calls this, after every view has been checked non-null.
   */
  private LayoutAlarmItemBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivColorItem, @NonNull AppCompatTextView tvSummary, @NonNull AppCompatTextView tvSummaryTitle) {
    this.rootView = rootView;
    this.ivColorItem = ivColorItem;
    this.tvSummary = tvSummary;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout params until it is added to one.
   */
  @NonNull
  public static LayoutAlarmItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create layout params. Attaching happens by hand just below,
    // and only on request, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_alarm_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmItemBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A null lookup breaks out of this block, skipping the return, and falls through to the throw
    // with id still set.
    missingId: {
      // iv_color_item is checked first, so if several views are missing, this is the one the
      // message names.
      id = R.id.iv_color_item;
      AppCompatImageView ivColorItem = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivColorItem == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      AppCompatTextView tvSummaryTitle = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutAlarmItemBaseBinding((ConstraintLayout) rootView, ivColorItem, tvSummary, tvSummaryTitle);
    }
    // Converts the int id into its readable resource name; a missing tv_summary gives a name
    // ending in id/tv_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
