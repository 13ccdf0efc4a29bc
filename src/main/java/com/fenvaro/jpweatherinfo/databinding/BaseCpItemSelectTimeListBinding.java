/*
 * Binds base_cp_item_select_time_list, whose root is itself a TextView with no child views to look
 * up, so bind only wraps the root.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpItemSelectTimeListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BaseCpItemSelectTimeListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpItemSelectTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpItemSelectTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets the layout's own root; when
    // attachToParent is set the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_cp_item_select_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpItemSelectTimeListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with a ClassCastException.
    return new BaseCpItemSelectTimeListBinding((TextView) rootView);
  }
}
