/*
 * Binds a title and value pair of text views under a LinearLayout root, one line of a moon
 * information list. inflate creates the layout and hands it to bind, which finds both views by id
 * and throws, naming the first one missing, if either cannot be found.
 */
package com.fenvaro.jpweatherinfo.databinding;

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

public final class BaseCpItemMoonInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private BaseCpItemMoonInfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpItemMoonInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpItemMoonInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_cp_item_moon_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpItemMoonInfoListBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is looked up first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new BaseCpItemMoonInfoListBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // The id still holds the failed lookup and is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
