/*
 * Binds the sun-information activity layout to typed fields. inflate builds the tree from
 * base_cp_activity_library_sun_info and calls bind, which looks up six children by ID under a
 * ConstraintLayout root and hands them to the private constructor. The included info section is
 * wrapped as a nested BaseCpFragmentSunInfoBinding. If any lookup finds nothing, bind throws, so
 * every binding it returns has all fields set.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpActivityLibrarySunInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divAdLayout;

  /**
   * Nested binding for the include_info_layout section rather than a raw view.
   */
  @NonNull
  public final BaseCpFragmentSunInfoBinding includeInfoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCaledarSelect;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private BaseCpActivityLibrarySunInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout divAdLayout, @NonNull BaseCpFragmentSunInfoBinding includeInfoLayout,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivCaledarSelect,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divAdLayout = divAdLayout;
    this.includeInfoLayout = includeInfoLayout;
    this.ivBack = ivBack;
    this.ivCaledarSelect = ivCaledarSelect;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpActivityLibrarySunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout's own root, then adds it to
   * parent only when asked; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static BaseCpActivityLibrarySunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_cp_activity_library_sun_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpActivityLibrarySunInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view.
    int id;
    // Labeled block: a failed lookup breaks to the error path after it, and reaching the return
    // means all six lookups succeeded.
    missingId: {
      id = R.id.div_ad_layout;
      FrameLayout divAdLayout = LocationManager2.findChildViewById(rootView, id);
      if (divAdLayout == null) {
        break missingId;
      }

      id = R.id.include_info_layout;
      View includeInfoLayout = LocationManager2.findChildViewById(rootView, id);
      if (includeInfoLayout == null) {
        break missingId;
      }
      BaseCpFragmentSunInfoBinding binding_includeInfoLayout = BaseCpFragmentSunInfoBinding.bind(includeInfoLayout);

      id = R.id.iv_back;
      ImageView ivBack = LocationManager2.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_caledar_select;
      AppCompatImageView ivCaledarSelect = LocationManager2.findChildViewById(rootView, id);
      if (ivCaledarSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = LocationManager2.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new BaseCpActivityLibrarySunInfoBinding((ConstraintLayout) rootView, divAdLayout,
          binding_includeInfoLayout, ivBack, ivCaledarSelect, titleBar, tvTitle);
    }
    // getResourceName turns the int ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
