/*
 * Binds the notification widget screen: a LinearLayout root holding a frame under fragment_layout
 * and a title include. bind wraps the include in a LayoutPagerTitleBaseBinding exposed as
 * notificationWidgetTitleView. A missing id makes bind throw a NullPointerException naming it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thonor.ctshttqyg.R;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Created only through bind, which inflate also ends in; its fields are final and set once.
 */
public final class ActivityNotificationWidgetBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * A nested binding built by LayoutPagerTitleBaseBinding.bind from the include found under
   * notification_widget_title_view, not a view itself.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding notificationWidgetTitleView;

  private ActivityNotificationWidgetBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentLayout, @NonNull LayoutPagerTitleBaseBinding notificationWidgetTitleView) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.notificationWidgetTitleView = notificationWidgetTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationWidgetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that parent only provides layout params, then adds the
   * root itself when attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static ActivityNotificationWidgetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_widget_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationWidgetBaseBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress; after a break it is the one named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = (FrameLayout) LocationManager2.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.notification_widget_title_view;
      View notificationWidgetTitleView = LocationManager2.findChildViewById(rootView, id);
      if (notificationWidgetTitleView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding binding_notificationWidgetTitleView = LayoutPagerTitleBaseBinding.bind(notificationWidgetTitleView);

      // The root is cast to LinearLayout only here, after both lookups succeeded, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new ActivityNotificationWidgetBaseBinding((LinearLayout) rootView, fragmentLayout, binding_notificationWidgetTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
