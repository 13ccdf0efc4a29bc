/*
 * Wraps the inflated earthquake card: a CardView root whose children include a LinearLayout, a
 * FrameLayout layer, a progress bar and a title view. inflate builds the tree and calls bind,
 * which looks up each required child through LocationManager2.findChildViewById, also stores the
 * root as holderEarthQuakeCard, and wraps the title view in a LayoutMainHolderTitleBinding. The
 * first missing child stops bind with an exception naming its id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderTitleBinding;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_main_holder_earth_quake: the earthquake card, a title over the earthquake layer.
 */
public final class BaseLayoutMainHolderEarthQuakeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout earthQuakeLayout;

  @NonNull
  public final ProgressBar earthQuakePb;

  @NonNull
  public final LinearLayout holderEarthQuake;

  /**
   * Same CardView as rootView; bind fills it from the root without a search.
   */
  @NonNull
  public final CardView holderEarthQuakeCard;

  /**
   * Nested binding built over the title_view child, not the view itself.
   */
  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private BaseLayoutMainHolderEarthQuakeBinding(@NonNull CardView rootView, @NonNull FrameLayout earthQuakeLayout, @NonNull ProgressBar earthQuakePb, @NonNull LinearLayout holderEarthQuake, @NonNull CardView holderEarthQuakeCard, @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.earthQuakeLayout = earthQuakeLayout;
    this.earthQuakePb = earthQuakePb;
    this.holderEarthQuake = holderEarthQuake;
    this.holderEarthQuakeCard = holderEarthQuakeCard;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderEarthQuakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderEarthQuakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout parameters; attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_main_holder_earth_quake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderEarthQuakeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // Lookups run earth_quake_layout, earth_quake_pb, holder_earth_quake, then title_view; a
      // layout lacking both earth_quake_pb and title_view reports earth_quake_pb.
      id = R.id.earth_quake_layout;
      FrameLayout earthQuakeLayout = LocationManager2.findChildViewById(rootView, id);
      if (earthQuakeLayout == null) {
        break missingId;
      }

      id = R.id.earth_quake_pb;
      ProgressBar earthQuakePb = LocationManager2.findChildViewById(rootView, id);
      if (earthQuakePb == null) {
        break missingId;
      }

      id = R.id.holder_earth_quake;
      LinearLayout holderEarthQuake = LocationManager2.findChildViewById(rootView, id);
      if (holderEarthQuake == null) {
        break missingId;
      }

      // Placed between the lookups but needs no id, so it cannot break out of the block.
      CardView holderEarthQuakeCard = (CardView) rootView;

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title's own children are bound by LayoutMainHolderTitleBinding.bind; only its result
      // is kept.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      // Reached only after all four lookups return non-null views.
      return new BaseLayoutMainHolderEarthQuakeBinding((CardView) rootView, earthQuakeLayout, earthQuakePb, holderEarthQuake, holderEarthQuakeCard, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
