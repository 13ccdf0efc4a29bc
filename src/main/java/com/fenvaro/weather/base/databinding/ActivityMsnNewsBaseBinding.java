/*
 * Binds the news list screen. inflate builds R.layout.activity_msn_news_base, and bind fetches the
 * list, the refresh container from the SmartRefresh library and the title include. bind wraps the
 * include in its own LayoutPagerTitleBaseBinding. Any absent id makes bind throw a
 * NullPointerException with that id's name instead of returning a binding with a null field.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_msn_news_base, each looked up once in bind.
 */
public final class ActivityMsnNewsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerNews;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or the cast
   * in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  private ActivityMsnNewsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerNews, @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.recyclerNews = recyclerNews;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsnNewsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is passed as false to the inflater so that parent only supplies layout params. addView
   * then attaches the root when requested, and that needs a non-null parent.
   */
  @NonNull
  public static ActivityMsnNewsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msn_news_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsnNewsBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // There are three lookups. A missing refresh_layout breaks with id equal to
    // R.id.refresh_layout, and the title include is then never looked up or bound.
    missingId: {
      id = R.id.recycler_news;
      RecyclerView recyclerNews = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) LocationManager2.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = LocationManager2.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs only after the include view was found, so a missing title_view is
      // reported by its own id here.
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

      return new ActivityMsnNewsBaseBinding((ConstraintLayout) rootView, recyclerNews, refreshLayout, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
