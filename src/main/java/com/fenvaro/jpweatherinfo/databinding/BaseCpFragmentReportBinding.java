/*
 * Binds base_cp_fragment_report, a layout whose root is a CpJpWeatherReportPage; no child views
 * are looked up, so the binding only wraps that root and returns it.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.jpweatherinfo.japan.report.CpJpWeatherReportPage;

import androidx.viewbinding.ViewBinding;

public final class BaseCpFragmentReportBinding implements ViewBinding {
  @NonNull
  private final CpJpWeatherReportPage rootView;

  private BaseCpFragmentReportBinding(@NonNull CpJpWeatherReportPage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CpJpWeatherReportPage getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so root layout parameters that need a parent are not applied.
   */
  @NonNull
  public static BaseCpFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_cp_fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpFragmentReportBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the @NonNull annotation does not stop a null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be a CpJpWeatherReportPage; any other type throws
    // ClassCastException.
    return new BaseCpFragmentReportBinding((CpJpWeatherReportPage) rootView);
  }
}
