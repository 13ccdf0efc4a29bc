/*
 * Binds a one-line search result row: inflate creates the LinearLayout row, and bind finds its
 * single name TextView, throwing a NullPointerException that names item_tv_name if it is absent.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_search_location_item, each looked up once in bind.
 */
public final class LayoutSearchLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  private LayoutSearchLocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the row itself; when attachToParent is true the row is
    // added to parent by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_search_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchLocationItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_tv_name;
      TextView itemTvName = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutSearchLocationItemBinding((LinearLayout) rootView, itemTvName);
    }
    // Only reached via the single break, so id is always R.id.item_tv_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
