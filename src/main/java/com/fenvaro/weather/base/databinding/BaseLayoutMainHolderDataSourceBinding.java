/*
 * Wraps the inflated data source line, a LinearLayout root with one text view. inflate creates the
 * tree and calls bind, which keeps the root as both rootView and holderDataSourceLayout and finds
 * tv_data_source_content once. When that text view is absent, bind throws and names its id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds base_layout_main_holder_data_source: the data source line at the end of the main list.
 */
public final class BaseLayoutMainHolderDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root LinearLayout, filled in bind without a search.
   */
  @NonNull
  public final LinearLayout holderDataSourceLayout;

  @NonNull
  public final AppCompatTextView tvDataSourceContent;

  private BaseLayoutMainHolderDataSourceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holderDataSourceLayout, @NonNull AppCompatTextView tvDataSourceContent) {
    this.rootView = rootView;
    this.holderDataSourceLayout = holderDataSourceLayout;
    this.tvDataSourceContent = tvDataSourceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; with attachToParent true the
    // view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_main_holder_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderDataSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as-is; if the layout's root were not a LinearLayout, this cast would
      // throw before any lookup.
      LinearLayout holderDataSourceLayout = (LinearLayout) rootView;

      // The only searched id; a null result jumps past the return to the exception.
      id = R.id.tv_data_source_content;
      AppCompatTextView tvDataSourceContent = LocationManager2.findChildViewById(rootView, id);
      if (tvDataSourceContent == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields refer to one instance.
      return new BaseLayoutMainHolderDataSourceBinding((LinearLayout) rootView, holderDataSourceLayout, tvDataSourceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
