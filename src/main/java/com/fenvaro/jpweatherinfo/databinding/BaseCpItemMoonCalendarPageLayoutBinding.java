/*
 * Binds the moon calendar page layout: a FrameLayout root holding one LinearLayout, llList, which
 * bind finds by id. inflate creates the layout and passes its root to bind, which throws naming
 * ll_list when that view is absent.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpItemMoonCalendarPageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llList;

  private BaseCpItemMoonCalendarPageLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llList) {
    this.rootView = rootView;
    this.llList = llList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpItemMoonCalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpItemMoonCalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_cp_item_moon_calendar_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpItemMoonCalendarPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_list;
      // A view with this id that is not a LinearLayout throws ClassCastException rather than
      // reaching the null check.
      LinearLayout llList = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // The page's root must be a FrameLayout, or this cast throws.
      return new BaseCpItemMoonCalendarPageLayoutBinding((FrameLayout) rootView, llList);
    }
    // Reached only after a break; the id still holds ll_list, which is resolved to its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
