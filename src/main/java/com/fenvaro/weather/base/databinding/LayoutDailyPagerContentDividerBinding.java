/*
 * Binds a layout made of one divider view with no named children, so the binding holds only its
 * root. Both inflate overloads lead to bind, which wraps whatever view it is given without casting
 * it or looking anything up.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_daily_pager_content_divider, each looked up once in bind.
 */
public final class LayoutDailyPagerContentDividerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is never cast, so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  private LayoutDailyPagerContentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPagerContentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyPagerContentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_daily_pager_content_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this bind does no id lookups, so a missing child can never make it
   * fail.
   */
  @NonNull
  public static LayoutDailyPagerContentDividerBinding bind(@NonNull View rootView) {
    // The divider is a single view with no children to look up.
    if (rootView == null) {
      // @NonNull is not enforced at run time, so a null argument is caught here explicitly, with
      // the parameter name as the message.
      throw new NullPointerException("rootView");
    }
    return new LayoutDailyPagerContentDividerBinding(rootView);
  }
}
