/*
 * Binds base_cp_weather_volcano_page: a FrameLayout root with one required FrameLayout child,
 * div_detail_root. inflate builds the tree and hands it to bind, which wraps the views or throws
 * naming the absent id.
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

public final class BaseCpWeatherVolcanoPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout divDetailRoot;

  private BaseCpWeatherVolcanoPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout divDetailRoot) {
    this.rootView = rootView;
    this.divDetailRoot = divDetailRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpWeatherVolcanoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpWeatherVolcanoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add below depends on attachToParent and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_cp_weather_volcano_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpWeatherVolcanoPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div_detail_root;
      // A child with this id that is not a FrameLayout fails this cast rather than reaching the
      // missing-view message.
      FrameLayout divDetailRoot = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (divDetailRoot == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new BaseCpWeatherVolcanoPageBinding((FrameLayout) rootView, divDetailRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
