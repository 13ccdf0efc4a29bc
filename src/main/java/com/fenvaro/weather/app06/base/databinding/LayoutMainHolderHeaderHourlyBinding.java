/*
 * Wraps the hourly header layout in an object with one typed field per required child, so callers
 * reach the list, the title and the "more" views without repeated lookups. Both inflate overloads
 * end in bind, which resolves each child in a fixed order and only then calls the private
 * constructor, so a returned instance has every field set. The root view is stored twice, as
 * rootView and as content.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderHourlyBinding implements ViewBinding {
  /**
   * Same object as content; kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout hourlyMoreBtn;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvMore;

  private LayoutMainHolderHeaderHourlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout hourlyMoreBtn,
      @NonNull AppCompatImageView ivMore, @NonNull RecyclerView listRv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.content = content;
    this.hourlyMoreBtn = hourlyMoreBtn;
    this.ivMore = ivMore;
    this.listRv = listRv;
    this.titleTv = titleTv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderHeaderHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderHeaderHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from
    // parent while still returning the inflated root itself, which is what bind needs; attaching
    // is then done separately by addView.
    View root = inflater.inflate(R.layout.layout_main_holder_header_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderHeaderHourlyBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block with id still holding the id just tried, so
    // the code after it names exactly that view; for example, if hourly_more_btn is found but
    // iv_more is absent, the message reports iv_more.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.hourly_more_btn;
      LinearLayout hourlyMoreBtn = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (hourlyMoreBtn == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) LocationManager2.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) LocationManager2.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutMainHolderHeaderHourlyBinding((ConstraintLayout) rootView, content,
          hourlyMoreBtn, ivMore, listRv, titleTv, tvMore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
