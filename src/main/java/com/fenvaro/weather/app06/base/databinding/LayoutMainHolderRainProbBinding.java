/*
 * Binds the rain probability section: a LinearLayout root, also exposed as content, that holds a
 * RecyclerView and an included title block. bind resolves list_rv, then finds title_view and
 * passes it to LayoutMainHolderTitleBinding.bind, so the section carries a nested title binding
 * instead of a bare view. A missing list or title container ends in NullPointerException naming
 * its id.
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

public final class LayoutMainHolderRainProbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderRainProbBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMainHolderRainProbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderRainProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept apart so the view returned here is the section root that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_main_holder_rain_prob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderRainProbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException.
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
      // The nested bind runs its own checks, so this succeeds only if title_view is a
      // ConstraintLayout with all six title children; otherwise its exception, naming the missing
      // child's id, propagates from here.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new LayoutMainHolderRainProbBinding((LinearLayout) rootView, content, listRv,
          binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
