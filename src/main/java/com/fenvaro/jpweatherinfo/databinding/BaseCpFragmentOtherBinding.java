/*
 * Binds base_cp_fragment_other, whose root is itself a CpJpOtherWeatherInfoPage with no children
 * looked up by ID, so the binding holds only that root.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.japan.other.CpJpOtherWeatherInfoPage;

import androidx.viewbinding.ViewBinding;

public final class BaseCpFragmentOtherBinding implements ViewBinding {
  @NonNull
  private final CpJpOtherWeatherInfoPage rootView;

  private BaseCpFragmentOtherBinding(@NonNull CpJpOtherWeatherInfoPage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CpJpOtherWeatherInfoPage getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpFragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpFragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches to parent only when asked, so bind gets the page itself.
    View root = inflater.inflate(R.layout.base_cp_fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpFragmentOtherBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected here with the parameter's
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a CpJpOtherWeatherInfoPage throws ClassCastException here.
    return new BaseCpFragmentOtherBinding((CpJpOtherWeatherInfoPage) rootView);
  }
}
