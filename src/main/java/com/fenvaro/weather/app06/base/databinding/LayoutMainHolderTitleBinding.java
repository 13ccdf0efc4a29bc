/*
 * Binds a title layout whose ConstraintLayout root must contain six required children. It is used
 * on its own through inflate and also nested: the rain probability and wind section bindings call
 * its bind on their title_view child. Any change to the ids required here therefore changes what
 * those section layouts must contain as well. bind checks the children in order and throws
 * NullPointerException naming the first one absent.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderTitleBinding implements ViewBinding {
  /**
   * rootView and itemViewTitle are the same object, both taken from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemViewTitle;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final MarqueeText tvTitle;

  /**
   * Typed only as View, so any view class under view_empty is accepted.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final LinearLayout viewMore;

  private LayoutMainHolderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemViewTitle, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPro, @NonNull AppCompatTextView tvMore,
      @NonNull MarqueeText tvTitle, @NonNull View viewEmpty, @NonNull LinearLayout viewMore) {
    this.rootView = rootView;
    this.itemViewTitle = itemViewTitle;
    this.ivMore = ivMore;
    this.ivPro = ivPro;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it afterwards, so bind always receives the
    // title root.
    View root = inflater.inflate(R.layout.layout_main_holder_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, including when it arrives through a section binding's nested bind.
      ConstraintLayout itemViewTitle = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeText tvTitle = (MarqueeText) LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // No cast is applied here; only the presence of view_empty is required.
      View viewEmpty = LocationManager2.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_more;
      LinearLayout viewMore = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new LayoutMainHolderTitleBinding((ConstraintLayout) rootView, itemViewTitle, ivMore,
          ivPro, tvMore, tvTitle, viewEmpty, viewMore);
    }
    // The reported name is the last id assigned, so with view_more absent and the other five
    // present, the message carries view_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
