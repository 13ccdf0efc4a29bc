/*
 * Binds the wind section: a LinearLayout root, also exposed as content, a RecyclerView from
 * list_rv, and a title block bound through LayoutMainHolderTitleBinding.bind. Lookups check the
 * list first and the title second, so when both are absent list_rv is the id reported. A present
 * title_view with missing children fails inside the nested bind instead.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderWindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderWindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView listRv,
      @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.content = content;
    this.listRv = listRv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the section root; attaching, when asked, is a
    // separate addView.
    View root = inflater.inflate(R.layout.layout_main_holder_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderWindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a non-LinearLayout root throws ClassCastException,
      // not the missing-view exception.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Succeeds only when title_view is a ConstraintLayout with all six title children; otherwise
      // the nested exception propagates out of this bind.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new LayoutMainHolderWindBinding((LinearLayout) rootView, content, listRv,
          binding_titleView);
    }
    // Names the failing id, either list_rv or title_view, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
