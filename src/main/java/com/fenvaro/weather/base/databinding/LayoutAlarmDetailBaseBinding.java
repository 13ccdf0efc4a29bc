/*
 * Wraps an inflated alarm-detail layout whose root is a LinearLayout, giving typed access to one
 * image view and six text views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and builds the binding only when all seven are found; otherwise
 * it throws, naming the first id that could not be found. The view fields are final, so a binding
 * keeps the same views for its whole life.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_alarm_detail_base, each looked up once in bind.
 */
public final class LayoutAlarmDetailBaseBinding implements ViewBinding {
  /**
   * Private because callers get the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmImage;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvSourceText;

  @NonNull
  public final TextView tvStartTimeText;

  @NonNull
  public final TextView tvSummaryText;

  @NonNull
  public final TextView tvTextText;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private LayoutAlarmDetailBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarmImage, @NonNull TextView tvDescTitle, @NonNull TextView tvEndTimeText, @NonNull TextView tvSourceText, @NonNull TextView tvStartTimeText, @NonNull TextView tvSummaryText, @NonNull TextView tvTextText) {
    this.rootView = rootView;
    this.ivAlarmImage = ivAlarmImage;
    this.tvDescTitle = tvDescTitle;
    this.tvEndTimeText = tvEndTimeText;
    this.tvSourceText = tvSourceText;
    this.tvStartTimeText = tvStartTimeText;
    this.tvSummaryText = tvSummaryText;
    this.tvTextText = tvTextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no container layout params for the root; whoever adds the
   * root to a container later supplies them.
   */
  @NonNull
  public static LayoutAlarmDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is left to the next lines, so attachToParent set to true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.layout_alarm_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, image first and tv_text_text last. If tv_end_time_text and
   * tv_text_text were both absent, only tv_end_time_text would be reported, because the first null
   * ends the search.
   */
  @NonNull
  public static LayoutAlarmDetailBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break leaves this block early, skipping the return, and lands on the throw below with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.iv_alarm_image;
      ImageView ivAlarmImage = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivAlarmImage == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time_text;
      TextView tvEndTimeText = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_source_text;
      TextView tvSourceText = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSourceText == null) {
        break missingId;
      }

      id = R.id.tv_start_time_text;
      TextView tvStartTimeText = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvStartTimeText == null) {
        break missingId;
      }

      id = R.id.tv_summary_text;
      TextView tvSummaryText = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_text_text;
      TextView tvTextText = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTextText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutAlarmDetailBaseBinding((LinearLayout) rootView, ivAlarmImage, tvDescTitle, tvEndTimeText, tvSourceText, tvStartTimeText, tvSummaryText, tvTextText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a name such as id/tv_source_text instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
