/*
 * Binds the city search screen. inflate builds the tree from R.layout.activity_cities_search_base
 * and hands its root to bind. bind fetches nine views (three image buttons, a text button, a city
 * list selector, the result list, the search row, the empty-result text and the input field) and
 * stores them in final fields. Lookups run in a fixed order and stop at the first absent id, which
 * bind turns into a NullPointerException carrying that id's resource name. Each result is cast to
 * its declared type, so a view of the wrong class in the layout fails with ClassCastException.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import util.LocationManager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_cities_search_base, each looked up once in bind.
 */
public final class ActivityCitiesSearchBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated root itself, cast to ConstraintLayout in bind, not a
   * looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView jpCitiesButton;

  /**
   * The cast in bind ties the layout entry under jp_city_select_view to this custom
   * JpCityListSelectView class; any other class there fails the cast.
   */
  @NonNull
  public final JpCityListSelectView jpCitySelectView;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView viewSearchResultEmpty;

  @NonNull
  public final EditText viewSearchTv;

  private ActivityCitiesSearchBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull TextView jpCitiesButton, @NonNull JpCityListSelectView jpCitySelectView, @NonNull RecyclerView searchRecycler, @NonNull LinearLayout searchView, @NonNull TextView viewSearchResultEmpty, @NonNull EditText viewSearchTv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.jpCitiesButton = jpCitiesButton;
    this.jpCitySelectView = jpCitySelectView;
    this.searchRecycler = searchRecycler;
    this.searchView = searchView;
    this.viewSearchResultEmpty = viewSearchResultEmpty;
    this.viewSearchTv = viewSearchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCitiesSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, because attach is passed as false. The
   * explicit addView then attaches the root when attachToParent is true, which requires parent to
   * be non-null.
   */
  @NonNull
  public static ActivityCitiesSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cities_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitiesSearchBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Suppose the first three lookups succeed and jp_cities_button is absent. The fourth break
    // leaves id equal to R.id.jp_cities_button, and the lines after the block resolve that id to
    // its resource name for the message. The views found earlier are dropped.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = (ImageView) LocationManager2.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.jp_cities_button;
      TextView jpCitiesButton = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (jpCitiesButton == null) {
        break missingId;
      }

      id = R.id.jp_city_select_view;
      JpCityListSelectView jpCitySelectView = (JpCityListSelectView) LocationManager2.findChildViewById(rootView, id);
      if (jpCitySelectView == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = (RecyclerView) LocationManager2.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = (LinearLayout) LocationManager2.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view_search_result_empty;
      TextView viewSearchResultEmpty = (TextView) LocationManager2.findChildViewById(rootView, id);
      if (viewSearchResultEmpty == null) {
        break missingId;
      }

      id = R.id.view_search_tv;
      EditText viewSearchTv = (EditText) LocationManager2.findChildViewById(rootView, id);
      if (viewSearchTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every public field of the new
      // binding is set.
      return new ActivityCitiesSearchBaseBinding((ConstraintLayout) rootView, btnBack, btnClear, btnSearch, jpCitiesButton, jpCitySelectView, searchRecycler, searchView, viewSearchResultEmpty, viewSearchTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
