/*
 * Binds base_cp_typhoon_page: a FrameLayout root with the div_typhoon_root container and the
 * loading_progress bar. inflate creates the tree and passes it to bind, which returns a holder
 * only when both children are found and otherwise throws with the missing id's name.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseCpTyphoonPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout divTyphoonRoot;

  @NonNull
  public final ProgressBar loadingProgress;

  private BaseCpTyphoonPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout divTyphoonRoot, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.divTyphoonRoot = divTyphoonRoot;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpTyphoonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpTyphoonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root here; adding happens just below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_cp_typhoon_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpTyphoonPageBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id still set to that lookup's id, so with both
    // children absent the error names div_typhoon_root, the first one checked.
    missingId: {
      id = R.id.div_typhoon_root;
      FrameLayout divTyphoonRoot = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (divTyphoonRoot == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new BaseCpTyphoonPageBinding((FrameLayout) rootView, divTyphoonRoot, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
