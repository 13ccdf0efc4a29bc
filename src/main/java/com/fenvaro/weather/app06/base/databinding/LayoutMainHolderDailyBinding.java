/*
 * Binds a vertical layout that holds a RecyclerView and a nested title section. bind casts the
 * root, then looks up the list and the title view in that order. It wraps the title view in
 * LayoutMainHolderTitleBinding and throws a NullPointerException naming the first id it cannot
 * find. Both inflate overloads build the layout from resources and delegate to bind, so both
 * routes apply the same checks.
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

public final class LayoutMainHolderDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, obtained by casting the root at the start of bind.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderDailyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMainHolderDailyBinding bind(@NonNull View rootView) {
    LinearLayout content = (LinearLayout) rootView;

    // Each lookup first stores its id here. After a break, id names the child that was missing:
    // list_rv if the list is absent, title_view if only the title is absent.
    int id;
    missingId: {
      id = R.id.list_rv;
      RecyclerView listRv = LocationManager2.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      // This line is reached only when both lookups succeeded and the title binding was built.
      // That is what backs every @NonNull field.
      return new LayoutMainHolderDailyBinding((LinearLayout) rootView, content, listRv,
          binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainHolderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only provides layout parameters. It is added
    // afterwards only on request, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_holder_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
