/*
 * Binds the base_cp_item_moon_week_title layout, a FrameLayout root holding the tv_week TextView.
 * The inflate overloads build the view tree and hand it to bind, which looks up the child and
 * either wraps both views or throws when the child is absent.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpItemMoonWeekTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWeek;

  private BaseCpItemMoonWeekTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpItemMoonWeekTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpItemMoonWeekTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater take layout params from parent without
    // adding the view; the add below runs only for attachToParent, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_cp_item_moon_week_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpItemMoonWeekTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_week;
      TextView tvWeek = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new BaseCpItemMoonWeekTitleBinding((FrameLayout) rootView, tvWeek);
    }
    // Reached only through the break, so id is still the tv_week id whose lookup came back null;
    // its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
