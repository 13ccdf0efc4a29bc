/*
 * Base screen for picking a city to add. It fills a RecyclerView from a locally held city list,
 * filters that list as the user types, can run a remote keyword search, and shows a drill-down
 * Japanese city picker when the default locale's country is JP. Every selection goes through
 * addLocation, which starts a lookup task. The lookup callbacks, then the entry-update callbacks,
 * close the screen with result code IS_ADD_NEW_LOCATION. Subclasses supply loadCityData and
 * changeUi. The framework is expected to call initViews before initData, because initData's
 * listeners use the adapter and filtered list created there.
 */
package com.fenvaro.weather.base.ui.activity;

import app.util.CollectionUtils;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.adapter.LocationListAdapter;
import app.tree.CityEntry;
import app.tree.CityInfo;
import city.CityLookupTask;
import app.tree.CityManager;
import city.CityTaskExecutor;
import app.tree.SearchCityTask;
import app.weather.ui.MultiActionClickListener2;
import app.weather.ui.SettingsClickListener;
import app.weather.ui.WeatherClickRouterB;
import cn.thonor.ctshttqyg.R;
import app.common.AppExecutors;
import app.common.DensityUtils;
import consumers.ErrorConsumer;
import app.weather.dialog.LoadingDialog;
import app.weather.dialog.LoadingRestoreRunnable;
import ui.divider.DividerItemDecoration;
import app.ui.listeners.CitySearchEditorListener;
import listeners.LookupTimeout;
import app.weather.ui2.MultiTargetListener;
import app.weather.ui2.NavigationClickListener;
import app.weather.ui2.WeatherClickListener;
import app.weather.tasks.DialogRunnable;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

import jpcity.JpCityAdapter;
import jpcity.JpCityObserver;
import jpcity.JpCitySource;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public abstract class ActivityCitiesSearchBase<T extends ActivityCitiesSearchBaseBinding>
        extends BaseActivity<T>
        implements CityEntry.UpdateCallback, CityManager.CitySearch.SearchResultListener, CityManager.LookupListener {

    /**
     * One adapter is shared by every view of the list. It shows the full cityList, the typed
     * filter result or the remote search result, depending on which path last called setItems.
     */
    public LocationListAdapter searchAdapter;
    /**
     * Reused buffer, created in initViews. afterTextChanged clears and refills it on each edit, so
     * the adapter may end up holding this same instance.
     */
    public ArrayList<CityInfo> filteredCityList;
    /**
     * Full local list. It is never assigned in this class, and while it is null or empty, typing
     * filters nothing and loadCities hands the work to a DialogRunnable.
     */
    public ArrayList<CityInfo> cityList;
    /**
     * Entry returned by a successful lookup. Once non-null, a back press returns
     * IS_ADD_NEW_LOCATION, and onDestroy unregisters this activity from the entry's update
     * callbacks.
     */
    public CityEntry pendingUpdate;
    /**
     * Result code set on every path that ends after a city was added, including a failed weather
     * update.
     */
    public static final int IS_ADD_NEW_LOCATION = 17;
    /**
     * Only cleared here, when the Japanese picker closes from its top level. onBackPressed routes
     * into the picker only while this and isJapanLocale are both true.
     */
    public boolean jpCityListShowing = false;
    public boolean isJapanLocale = false;

    @Override
    public final void initViews() {
        searchAdapter = new LocationListAdapter();
        filteredCityList = new ArrayList<>();
        viewBinding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.searchRecycler.setAdapter(searchAdapter);
        // The divider colour carries alpha 0x50. A 20dp height is converted to pixels and
        // truncated to int.
        viewBinding.searchRecycler.addItemDecoration(new DividerItemDecoration(Color.parseColor("#50AdAdAd"), (int) DensityUtils.dpToPx(20f)));
        // The adapter and filtered list exist before this subclass hook runs.
        loadCityData();
        Locale locale = Locale.getDefault();
        String countryCode = locale.getCountry();
        // Exact match on the locale's country, so a locale with region JP qualifies, but a
        // language-only locale reports an empty country and does not.
        isJapanLocale = countryCode.equals("JP");
        if (isJapanLocale) {
            viewBinding.jpCitiesButton.setVisibility(View.VISIBLE);
            JpCityListSelectView jpCitySelectView = viewBinding.jpCitySelectView;
            // A pick from the Japanese picker takes the same network, limit and duplicate checks
            // as a pick from the list.
            JpCityListSelectView.OnItemSelectListener listener = (key, result) -> {
                Log.d("ActivityCitiesSearchBas", "onItemSelectResultFinish: " + key + "   " + result.toString());
                addLocation(result.city);
            };
            JpCityAdapter adapter = jpCitySelectView.adapter;
            int textColor = jpCitySelectView.getResources().getColor(R.color.white);
            int dividerColor = jpCitySelectView.getResources().getColor(R.color.color_search_location_item_divider);
            // Styling is copied onto the picker's adapter, then applied in one applyStyle call.
            adapter.textColor = textColor;
            adapter.textSize = 15;
            adapter.dividerColor = dividerColor;
            adapter.applyStyle();
            jpCitySelectView.selectListener = listener;
            // When the picker's data is already present, its top level is shown at once. Otherwise
            // the data loads on the io scheduler and is delivered on the main thread.
            if (jpCitySelectView.cityData != null) {
                jpCitySelectView.showTopLevel();
            } else {
                // City data not loaded yet: load it off the main thread, hand it over on the main thread
                JpCitySource source = new JpCitySource(jpCitySelectView);
                JpCityObserver onNext = new JpCityObserver(jpCitySelectView);
                ErrorConsumer onError = new ErrorConsumer();
                Observable.create(source)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                        .subscribe(onNext, onError);
            }
            jpCitySelectView.selecting = false;
            viewBinding.searchRecycler.setPadding(0, 0, 0, 0);
        }
        // changeUi runs after the Japanese setup, so a subclass can override those visibility and
        // padding changes before the list is shown.
        changeUi();
        loadCities();
        // setRotation sets an absolute angle, so repeating this in initData leaves the same 180
        // degrees rather than turning it back.
        if (isRtl) viewBinding.btnBack.setRotation(180);
    }

    public abstract void loadCityData();

    public abstract void changeUi();

    @Override
    public final void initData() {
        viewBinding.btnBack.setOnClickListener(new WeatherClickRouterB(this, 4));
        if (isRtl) viewBinding.btnBack.setRotation(180);
        viewBinding.jpCitiesButton.setOnClickListener(new WeatherClickListener(this, 2));
        viewBinding.viewSearchTv.setOnClickListener(new NavigationClickListener(this, 2));
        viewBinding.viewSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The clear button shows only while there is text.
                    viewBinding.btnClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                    // An emptied field restores the full list and hides the empty-result view, the
                    // same steps as clearSearchResult.
                    if (s.length() == 0) {
                        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
                        searchAdapter.setItems(cityList);
                        viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CollectionUtils.isEmpty(cityList))
                    return;
                filteredCityList.clear();
                // The keyword is lowercased and all whitespace is removed, so "New York" becomes
                // "newyork". searchKey is compared as stored, with no conversion. An empty keyword
                // is contained in every key, so it matches all cities.
                String keyword = s.toString().toLowerCase().replaceAll("\\s", "");
                for (CityInfo city : cityList) {
                    if (city == null)
                        continue;
                    // A city also matches by country code, case-insensitively, so typing "jp"
                    // keeps every city whose code is "JP".
                    if (city.searchKey.contains(keyword) || (!TextUtils.isEmpty(city.countryCode) && city.countryCode.toLowerCase().contains(keyword.toLowerCase())))
                        if (!filteredCityList.contains(city))
                            filteredCityList.add(city);
                }
                // When nothing matches, the adapter keeps the previous items. The empty-result
                // view is shown only by onResult after a remote search.
                if (CollectionUtils.isEmpty(filteredCityList))
                    return;
                searchAdapter.setItems(filteredCityList);
            }
        });
        viewBinding.btnClear.setOnClickListener(new SettingsClickListener(this, 2));
        viewBinding.searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Only a fling (settling) hides the keyboard; a plain drag leaves it open.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        CollectionUtils.hideKeyboard(ActivityCitiesSearchBase.this);
                        break;
                }
            }
        });
        viewBinding.viewSearchTv.setOnEditorActionListener(new CitySearchEditorListener(this));
        viewBinding.btnSearch.setOnClickListener(new MultiActionClickListener2(this, 3));
        searchAdapter.listener = new MultiTargetListener(this, 1);
    }

    /**
     * Shows the full city list again and hides the empty-result view.
     */
    public final void clearSearchResult() {
        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
        searchAdapter.setItems(cityList);
        viewBinding.searchRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Remote keyword search. With no network it only toasts and returns. Otherwise it shows the
     * shared loading dialog and queues a SearchCityTask that holds this activity only through a
     * WeakReference. onResult is the path here that fills the list and dismisses the dialog.
     */
    public final void searchCities(String key) {
        try {
            if (!CollectionUtils.isNetworkConnected(ActivityCitiesSearchBase.this)) {
                try {
                    Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // LoadingDialog.current is static and shared across screens. It is created when
            // absent, otherwise shown again, and the lines below read it directly, so they rely on
            // it being set by then.
            LoadingDialog dialog = LoadingDialog.current;
            if (dialog == null) {
                LoadingDialog.current = LoadingDialog.showCurrent(new WeakReference<>(this));
            } else {
                dialog.show();
            }
            // After 3 seconds LoadingRestoreRunnable runs whatever the search's outcome.
            new Handler().postDelayed(LoadingRestoreRunnable.instance, 3000L);
            String message = getString(R.string.co_searching);
            TextView messageView = LoadingDialog.current.messageView;
            // The dialog's message view may be absent, so it is checked before the text is set.
            if (messageView != null) {
                messageView.setText(message);
            }
            CityTaskExecutor.instance.execute(new SearchCityTask(key, new WeakReference<>(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order: network, then a cap of ten saved cities, then duplicates. Each
     * failure shows a toast and returns before any dialog opens. With nine cities saved the add
     * goes ahead, and with ten it is refused.
     */
    public final void addLocation(CityInfo city) {
        if (!CollectionUtils.isNetworkConnected(this)) {
            try {
                Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (CityManager.getCities().size() >= 10) {
            try {
                Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.location_limit), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // A duplicate means exactly equal doubles for both latitude and longitude. An entry at
        // 35.68, 139.69 blocks only a city with those same values; any tiny difference passes.
        for (CityEntry entry : CityManager.getCities())
            if (city.latitude == entry.data.latitude && city.longitude == entry.data.longitude) {
                try {
                    Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.city_exists), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        // The same handler is given to the lookup task and to the timeout, so both report through
        // this activity's LookupListener methods.
        CityManager.LookupHandler handler = new CityManager.LookupHandler(city, this);
        CityTaskExecutor.instance.execute(new CityLookupTask(city, false, handler));
        LookupTimeout timeout = new LookupTimeout(handler);

        LoadingDialog dialog = LoadingDialog.current;
        if (dialog == null) {
            LoadingDialog.current = LoadingDialog.showCurrent(new WeakReference<>(this));
        } else {
            dialog.show();
        }
        // After 4 seconds, one second longer than the search wait, a DialogRunnable with code 3
        // runs using the timeout.
        new Handler().postDelayed(new DialogRunnable(timeout, 3), 4000L);
        String message = getString(R.string.Wech_updatingData);
        TextView messageView = LoadingDialog.current.messageView;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("ActivityCitiesSearchBas", "finish: ");
    }

    @Override
    public void onBackPressed() {
        // Every back press hides the empty view and reloads city data first, even when it then
        // only steps back inside the picker.
        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
        loadCityData();
        if (jpCityListShowing && isJapanLocale) {
            // Step back inside the Japanese city picker; close it only from its top level
            JpCityListSelectView jpCitySelectView = viewBinding.jpCitySelectView;
            boolean handled;
            // Level 1 is the picker's top level, so back closes the picker. Level 3 returns to the
            // sub-level of currentRegion, and any other level returns to the top.
            if (jpCitySelectView.level == 1) {
                handled = false;
            } else {
                if (jpCitySelectView.level == 3) {
                    jpCitySelectView.showSubLevel(jpCitySelectView.currentRegion);
                } else {
                    jpCitySelectView.showTopLevel();
                }
                handled = true;
            }
            if (!handled) {
                viewBinding.jpCitiesButton.setClickable(true);
                viewBinding.jpCitiesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_baseline_navigate_next_24), null);
                viewBinding.searchView.setVisibility(View.VISIBLE);
                viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                viewBinding.jpCitySelectView.setVisibility(View.GONE);
                // The Japanese button is anchored again below btn_back, spanning the parent
                // horizontally. Its top and bottom constraints are cleared so they do not
                // conflict.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.jpCitiesButton.getLayoutParams();
                params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToBottom = R.id.btn_back;
                viewBinding.jpCitiesButton.setLayoutParams(params);
                jpCityListShowing = false;
            }
        } else {
            // The caller learns a city was added only if a lookup had already succeeded.
            if (pendingUpdate != null)
                setResult(ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION);
            super.onBackPressed();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        CollectionUtils.hideKeyboard(this);
        // Unregistering stops the entry from calling back into a destroyed activity.
        if (pendingUpdate != null)
            pendingUpdate.removeUpdateCallback(this);
        // Dismissed here because onSucceed can finish the screen without closing the dialog.
        LoadingDialog.dismissCurrent();
    }

    @Override
    public void onResult(String keyword, ArrayList<CityInfo> cities) {
        if (CollectionUtils.isEmpty(cities)) {
            viewBinding.viewSearchResultEmpty.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's layout space while the empty view shows.
            viewBinding.searchRecycler.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
            searchAdapter.setItems(cities);
        }
        LoadingDialog.dismissCurrent();
    }

    @Override
    public void onSucceed(final CityInfo city, CityEntry entry) {
        // A null entry is treated as a failed add.
        if (entry == null) {
            LoadingDialog.dismissCurrent();
            try {
                Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        pendingUpdate = entry;

        // checkUpdate(8) returns an update flag. Zero means nothing to refresh, so the screen ends
        // at once with the result code.
        int check = pendingUpdate.checkUpdate(8);
        if (check != 0) {
            // Without network this only warns; the update is still started.
            if (!CollectionUtils.isNetworkConnected(ActivityCitiesSearchBase.this)) {
                try {
                    Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The callback is registered before startUpdate, so the update's result reaches
            // onUpdateSucceed or onUpdateFailed.
            pendingUpdate.addUpdateCallback(this);
            pendingUpdate.startUpdate(check);
        } else {
            setResult(ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION);
            finish();
        }

    }

    @Override
    public void onFailed(CityInfo city) {
        LoadingDialog.dismissCurrent();
        try {
            Toast.makeText(ActivityCitiesSearchBase.this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(CityInfo city) {
        LoadingDialog.dismissCurrent();
    }

    @Override
    public void onUpdateFailed(int updateFlag, boolean force) {
        // The city was already added, so a failed update still reports IS_ADD_NEW_LOCATION.
        setResult(ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION);
        finish();
    }

    @Override
    public void onUpdateSucceed(int updateFlag) {
        setResult(ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION);
        finish();
    }

    //把国家码相同的城市放到前面
    public static final class CountryFirstComparator implements Comparator<CityInfo> {
        /**
         * The country is read once, when the comparator is built, and not on each compare.
         */
        public final String countryCode;

        public CountryFirstComparator() {
            countryCode = Locale.getDefault().getCountry();
        }

        @Override
        public int compare(CityInfo o1, CityInfo o2) {
            // When the device country is "JP", a JP city against a US city returns -1. Two JP
            // cities, or two non-JP cities, compare as 0, and a null countryCode never matches.
            boolean b1 = countryCode.equals(o1.countryCode);
            boolean b2 = countryCode.equals(o2.countryCode);
            if (b1 && b2)
                return 0;
            if (b1)
                return -1;
            if (b2)
                return 1;
            return 0;
        }
    }

    /**
     * A non-empty list is shown at once. Otherwise a DialogRunnable with code 1 is queued on the
     * shared scheduled executor.
     */
    public final void loadCities() {
        if (CollectionUtils.isEmpty(cityList)) {
            AppExecutors.getInstance().scheduledExecutor.execute(new DialogRunnable(this, 1));
        } else {
            searchAdapter.setItems(cityList);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
        }
    }


}
