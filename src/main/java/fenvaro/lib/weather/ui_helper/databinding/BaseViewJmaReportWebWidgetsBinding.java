/*
 * Binds a smaller overlay for a web report screen: a loading ProgressBar, a refresh ImageView and
 * one LinearLayout container under a FrameLayout root. All three ids are also resolved by
 * BaseViewJmaMapWebWidgetsBinding, and the other ten ids checked there are absent here. Both
 * inflate overloads pass the new root to bind, which stops at the first missing child and throws
 * with its resource name.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

public final class BaseViewJmaReportWebWidgetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar baseJmaWebBtnLoading;

  @NonNull
  public final ImageView baseJmaWebBtnRefresh;

  @NonNull
  public final LinearLayout baseJmaWebDivBtn;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private BaseViewJmaReportWebWidgetsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar baseJmaWebBtnLoading, @NonNull ImageView baseJmaWebBtnRefresh, @NonNull LinearLayout baseJmaWebDivBtn) {
    this.rootView = rootView;
    this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
    this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
    this.baseJmaWebDivBtn = baseJmaWebDivBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewJmaReportWebWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewJmaReportWebWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here. With attachToParent true, it must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.base_view_jma_report_web_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewJmaReportWebWidgetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_jma_web_btn_loading;
      // The checks run in the order loading, refresh, container. If the refresh button is missing,
      // the block is left with id still set to base_jma_web_btn_refresh, and the container is
      // never looked up.
      ProgressBar baseJmaWebBtnLoading = (ProgressBar) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnLoading == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_refresh;
      ImageView baseJmaWebBtnRefresh = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebBtnRefresh == null) {
        break missingId;
      }

      id = R.id.base_jma_web_div_btn;
      LinearLayout baseJmaWebDivBtn = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (baseJmaWebDivBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BaseViewJmaReportWebWidgetsBinding((FrameLayout) rootView, baseJmaWebBtnLoading, baseJmaWebBtnRefresh, baseJmaWebDivBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
