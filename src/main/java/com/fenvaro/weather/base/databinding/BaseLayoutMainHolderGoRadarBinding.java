/*
 * Wraps the inflated radar card of the main list: a CardView root whose children include a
 * GoWeatherRadarLayout, a LinearLayout and a title view. inflate builds the tree and calls bind,
 * which finds each child once, stores the root again as holderRadarCard, and turns the title view
 * into a LayoutMainHolderTitleBinding. A missing child makes bind throw, naming the first id that
 * was not found.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderTitleBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_main_holder_go_radar: the radar card, a title over the radar layout.
 */
public final class BaseLayoutMainHolderGoRadarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GoWeatherRadarLayout goRadarLayout;

  @NonNull
  public final LinearLayout holderRadar;

  /**
   * Alias of the root CardView, set in bind without a lookup.
   */
  @NonNull
  public final CardView holderRadarCard;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private BaseLayoutMainHolderGoRadarBinding(@NonNull CardView rootView, @NonNull GoWeatherRadarLayout goRadarLayout, @NonNull LinearLayout holderRadar, @NonNull CardView holderRadarCard, @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.goRadarLayout = goRadarLayout;
    this.holderRadar = holderRadar;
    this.holderRadarCard = holderRadarCard;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderGoRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderGoRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters but defers adding; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_go_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderGoRadarBinding bind(@NonNull View rootView) {
    // Holds whichever id was tried last, which the exception message reads after a break.
    int id;
    missingId: {
      // Three ids are searched in the order go_radar_layout, holder_radar, title_view; the first
      // null one is reported, and later ones are not searched.
      id = R.id.go_radar_layout;
      GoWeatherRadarLayout goRadarLayout = LocationManager2.findChildViewById(rootView, id);
      if (goRadarLayout == null) {
        break missingId;
      }

      id = R.id.holder_radar;
      LinearLayout holderRadar = LocationManager2.findChildViewById(rootView, id);
      if (holderRadar == null) {
        break missingId;
      }

      // Taken from the root, so it has no id and cannot trigger the exception.
      CardView holderRadarCard = (CardView) rootView;

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Stores the nested title binding in place of the raw title_view.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new BaseLayoutMainHolderGoRadarBinding((CardView) rootView, goRadarLayout, holderRadar, holderRadarCard, binding_titleView);
    }
    // Builds the message from the resource name of the id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
