/*
 * Binds one entry of the constellation list: a LinearLayout root with an icon and two text views,
 * one for a date and one for a name. The inflate overloads create the tree and pass it to bind.
 * bind checks the three ids in a fixed order and returns a binding only when every view exists; on
 * the first missing view it stops and throws a NullPointerException carrying that id's resource
 * name.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.layout_constellation_type_item, each looked up once in bind.
 */
public final class LayoutConstellationTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemConstellationDateTv;

  @NonNull
  public final ImageView itemConstellationIcon;

  @NonNull
  public final TextView itemConstellationNameTv;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LayoutConstellationTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemConstellationDateTv, @NonNull ImageView itemConstellationIcon, @NonNull TextView itemConstellationNameTv) {
    this.rootView = rootView;
    this.itemConstellationDateTv = itemConstellationDateTv;
    this.itemConstellationIcon = itemConstellationIcon;
    this.itemConstellationNameTv = itemConstellationNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are set on the root; an adapter that
   * creates rows usually needs the three-argument form instead.
   */
  @NonNull
  public static LayoutConstellationTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstellationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand just below. With
    // attachToParent set to true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.layout_constellation_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is date text, icon, name text. If the icon and name are both missing, the message
   * names item_constellation_icon, because the first failure ends the search.
   */
  @NonNull
  public static LayoutConstellationTypeItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each break exits this block without reaching the return, so control continues at the throw
    // with id naming the absent view.
    missingId: {
      id = R.id.item_constellation_date_tv;
      TextView itemConstellationDateTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (itemConstellationDateTv == null) {
        break missingId;
      }

      id = R.id.item_constellation_icon;
      ImageView itemConstellationIcon = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (itemConstellationIcon == null) {
        break missingId;
      }

      id = R.id.item_constellation_name_tv;
      TextView itemConstellationNameTv = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (itemConstellationNameTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the item layout's root is not a LinearLayout.
      return new LayoutConstellationTypeItemBinding((LinearLayout) rootView, itemConstellationDateTv, itemConstellationIcon, itemConstellationNameTv);
    }
    // Converts the numeric id into a name of the form package:id/entry, for example one ending in
    // id/item_constellation_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
