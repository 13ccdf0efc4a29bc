/*
 * Binds base_cp_weather_release_page, a FrameLayout root whose single required child is the
 * div_weblayout_root FrameLayout; inflate creates the tree and bind checks for that child before
 * wrapping both views.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpWeatherReleasePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout divWeblayoutRoot;

  private BaseCpWeatherReleasePageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout divWeblayoutRoot) {
    this.rootView = rootView;
    this.divWeblayoutRoot = divWeblayoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpWeatherReleasePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpWeatherReleasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only takes layout params from parent; the addView below
    // follows attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_cp_weather_release_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpWeatherReleasePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div_weblayout_root;
      // The result is cast to FrameLayout, so a child with this id of another type throws
      // ClassCastException instead of reaching the missing-view error.
      FrameLayout divWeblayoutRoot = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (divWeblayoutRoot == null) {
        break missingId;
      }

      return new BaseCpWeatherReleasePageBinding((FrameLayout) rootView, divWeblayoutRoot);
    }
    // Only reached when div_weblayout_root is absent; its resource name is put in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
