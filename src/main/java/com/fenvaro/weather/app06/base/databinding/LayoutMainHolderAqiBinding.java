/*
 * Binds a vertical layout that holds an air-quality detail view and a nested title section. bind
 * looks up the detail view first, then the title view. It wraps the title view in its own
 * LayoutMainHolderTitleBinding, so callers reach the title's children through titleView. The first
 * id that is not found stops the lookups, and its name becomes the text of a NullPointerException.
 * Both inflate overloads create the layout and end in bind.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.ui.AqiDetailHolder;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderAqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself. bind gets it by casting, so a root that is not a
   * LinearLayout throws ClassCastException before any lookup runs.
   */
  @NonNull
  public final LinearLayout holderAqi;

  @NonNull
  public final AqiDetailHolder holderAqiDetail;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderAqiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderAqi, @NonNull AqiDetailHolder holderAqiDetail,
      @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.holderAqi = holderAqi;
    this.holderAqiDetail = holderAqiDetail;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderAqiBinding bind(@NonNull View rootView) {
    LinearLayout holderAqi = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.holder_aqi_detail;
      AqiDetailHolder holderAqiDetail = LocationManager2.findChildViewById(rootView, id);
      if (holderAqiDetail == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested binding is stored, not the raw view, so code reaches title children as
      // titleView fields.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new LayoutMainHolderAqiBinding((LinearLayout) rootView, holderAqi, holderAqiDetail,
          binding_titleView);
    }
    // This line is reached only through a break. At that point id holds the last id assigned,
    // which is the one whose lookup returned null. getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_holder_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
