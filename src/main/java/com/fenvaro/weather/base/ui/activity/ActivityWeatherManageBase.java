/*
 * Base activity for the screen that lists saved cities, lets the user reorder them by dragging,
 * and returns a result code to its caller. Subclasses supply the city list, adapter and styling
 * through abstract hooks, which initViews calls in a fixed order: prepareData, changeUi,
 * getCityList, refreshUi, setupViews, setupAdapter, setupStyle. During a drag, getMovementFlags
 * records the starting row in lastPosition, onMove reorders adapter.items live, and clearView
 * writes the final order into CityManager.cities and marks the result as changed. Back press
 * leaves edit mode, finishes with the first city selected, or warns that no cities exist.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.adapter.BaseDetailAdapter;
import app.weather.adapter.LongPressListener;

import model.CityData;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tree.CityEntry;
import app.tree.CityManager;
import app.tree.CityOrderComparator;

import app.common.AppPreferences;

import app.network2.ItemMoveListener;

import app.ui.listeners.ManageDialogCancelListener;
import app.ui.listeners.ManageDialogConfirmListener;
import app.ui.listeners.ManageDismissListener;
import app.ui.listeners.NoOpClickListener;
import listener.MultiActionClickListener;

import app.util.CollectionUtils;

import app.home.holder.HeaderClickListener;

import app.weather.main.ManageLocationAdapter;

import app.weather.ui.LocateClickListener;
import app.weather.ui.WeatherClickRouterD;
import app.weather.ui.MenuClickListener;
import app.weather.ui.ToggleClickListener;
import app.weather.ui.WeatherClickRouterC;

import app.weather.ui2.LocationStateObserver;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import analytics.AnalyticsTracker;
import analytics.RefreshListener;

import widget.CacheCleaner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 天气管理的界面
 */

public abstract class ActivityWeatherManageBase<T extends ActivityWeatherManageBaseBinding> extends BaseActivity<T> {
    /**
     * Result codes set for the caller: 21 whenever the city list or its order changed, 22 from
     * finishWithSelection when nothing changed.
     */
    public static final int MANAGER_SELECT_RESULT_CODE = 20;
    public static final int MANAGER_CHANGE_RESULT_CODE = 21;
    public static final int MANAGER_NOTHING_RESULT_CODE = 22;
    public static final String IS_LOCATION_FAILED_COME = "IS_LOCATION_FAILED_COME";
    /**
     * START_SEARCH is the request code onActivityResult checks.
     */
    public static final int START_MANAGER_REQUEST_CODE = 19;
    public static final int START_SEARCH = 16;
    /**
     * When false, initViews hides the search view and resetToNormalMode does not bring it back.
     */
    public boolean searchVisible = true;
    public static final String SHARED_VIEW_START = "sharedViewStart";
    /**
     * Built in initViews as a linear, endlessly repeating 3000 ms full turn around the view's
     * centre.
     */
    public RotateAnimation locateAnimation;

    public ManageLocationAdapter adapter;
    public boolean locating;
    /**
     * Set after a saved reorder or a search that returns 17; finishWithSelection uses it to pick
     * code 21 over 22.
     */
    public boolean changed;
    public boolean resumed = false;
    public final Handler handler = new Handler();

    /**
     * Drag-only helper; the three callbacks share editPosition and lastPosition with the activity.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            View view = viewHolder.itemView;
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            // Nothing is stored unless the adapter has a move listener and touch enabled;
            // initViews sets both.
            if (adapter.moveListener == null || !adapter.touchEnabled) {
                return;
            }
            int position = viewHolder.getAdapterPosition();
            // The drop position must differ from lastPosition, recorded at drag start, and -1
            // means the holder no longer has an adapter position. Example: dragging row 3 to row 1
            // gives lastPosition 3 and position 1, so the order is saved; dropping back on row 3
            // saves nothing.
            if (adapter != null && lastPosition != position && position != -1 && position < adapter.getItemCount() && lastPosition <= adapter.getItemCount()) {
                // Walks a snapshot of the rows in their new order, skipping nulls; the row holding
                // the current city stores its new index as the last location position, so the
                // selection follows that city.
                List<Object> cityEntryList = new ArrayList<>(adapter.items);
                int i = 0;
                while (i < cityEntryList.size()) {
                    if (cityEntryList.get(i) != null) {
                        CityEntry cityEntry = (CityEntry) cityEntryList.get(i);
                        CityData cityData = cityEntry.cityData;
                        if (AppPreferences.getCurrentCityId() == cityData.cityId) {
                            AppPreferences.setLastLocationPosition(i);
                        }
                    }
                    ++i;
                }
                String right = "REFRESH_MANAGE_LISTENER";
                // Each row's index becomes its sort index, but only for entries still in
                // CityManager.cities; the shared list is locked while entries are written.
                synchronized (CityManager.cities) {
                    int size = cityEntryList.size();

                    for (int j = 0; j < size; j++) {
                        CityEntry ce = (CityEntry) cityEntryList.get(j);

                        if (CityManager.cities.contains(ce)) {
                            ce.sortInfo.setIndex(j);
                        }
                    }
                }

                // Sorting runs only after every index is set, so CityOrderComparator compares one
                // finished order.
                synchronized (CityManager.cities) {
                    Collections.sort(CityManager.cities, new CityOrderComparator());
                }

                // After the shared list is sorted, subscribers are notified, every row is redrawn
                // with the payload in right instead of a full rebind, and the result is marked
                // changed.
                CityManager.eventBus.post(new CityManager.Event(5));
                ManageLocationAdapter manageAdapter = adapter;
                manageAdapter.notifyItemRangeChanged(0, manageAdapter.getItemCount(), right);
                setResult(MANAGER_CHANGE_RESULT_CODE);
                ActivityWeatherManageBase.this.changed = true;
                AnalyticsTracker.notifyListeners();
            }
        }

        @Override
        public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            if (position <= ActivityWeatherManageBase.this.editPosition) {
                return 0;
            }
            View moveButton = viewHolder.itemView.findViewById(adapter.viewId);
            boolean enableActionMode = moveButton != null && moveButton.getVisibility() == View.VISIBLE;
            if (!enableActionMode) {
                return 0;
            }
            if (adapter.moveListener != null && adapter.touchEnabled) {
                int position1 = viewHolder.getAdapterPosition();
                if (position1 < adapter.getItemCount()) {
                    lastPosition = position1;
                }
            }
            // drag up and down, no swipe
            return 196611;
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the dragged row to the target's place; clearView stores the new order.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Refuses any move from or onto a row at or before editPosition, so a pinned first row
            // stays first.
            if (from <= editPosition || to <= editPosition) {
                return false;
            }
            // Remove-then-insert shifts the rows between by one: items [A, B, C, D] with from 3
            // and to 1 become [A, D, B, C].
            adapter.items.add(to, adapter.items.remove(from));
            adapter.notifyItemMoved(from, to);
            return true;
        }

        // Left empty because getMovementFlags never asks for swipe.
        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });


    /**
     * Index of the last row that can neither be dragged nor dropped on: 0 when a located city
     * exists, else -1.
     */
    public int editPosition;
    /**
     * Adapter position at drag start, written in getMovementFlags and compared in clearView.
     */
    public int lastPosition;
    /** Set while a tapped city is being removed, so further taps on remove do nothing. */
    public boolean removing;

    /** The adapter's item listener: hands the row clicks the activity they act on. */
    public static final class ManageBaseCallback implements BaseDetailAdapter.ItemListener {
        public final ActivityWeatherManageBase activity;

        public ManageBaseCallback(ActivityWeatherManageBase activity) {
            this.activity = activity;
        }
    }
    /**
     * An empty listener; once initViews sets it as adapter.moveListener, clearView saves reorders.
     */
    public final ItemMoveListener manageListener = new ItemMoveListener() {};

    /**
     * initViews calls this twice: first to decide the empty view and edit button, then to fill the
     * adapter.
     */
    public abstract List<CityEntry> getCityList();


    public abstract void setupViews();

    public abstract void onDataLoaded();

    public abstract void setupAdapter();


    @Override
    public final void initViews() {
        locateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        locateAnimation.setDuration(3000);
        locateAnimation.setRepeatCount(Animation.INFINITE);
        locateAnimation.setInterpolator(new LinearInterpolator());
        locateAnimation.setFillAfter(true);
        // prepareData runs before editPosition is set and before getCityList is read.
        prepareData();
        // A location city id of -1 means no located city, so no row is pinned.
        boolean usingRealLocation = AppPreferences.getLocationCityId() != -1;
        editPosition = usingRealLocation ? 0 : -1;
        changeUi();
        List<CityEntry> allCities = getCityList();
        if (CollectionUtils.isEmpty(allCities)) {
            binding.locationEmptyView.setVisibility(View.VISIBLE);
        }
        adapter.setItems(getCityList());
        // If counting cities throws, the stored flag keeps its previous value.
        try {
            AppPreferences.setExistCities(CityManager.getCityCount() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The temperature-unit toggle appears only once cities exist.
        if (AppPreferences.isExistCities()) {
            binding.viewTempUnit.setVisibility(View.VISIBLE);
        }

        if (!searchVisible) {
            binding.searchView.setVisibility(View.GONE);
        }
        // Unit 0 shows Celsius at full size and opacity and dims Fahrenheit to 65% alpha and 85%
        // scale; any other unit dims only the Celsius button.
        if (AppPreferences.getTemperatureUnit() == 0) {
            binding.buttonTempC.animate()
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200)
                    .start();
            binding.buttonTempF.animate()
                    .alpha(0.65f)
                    .scaleX(0.85f)
                    .scaleY(0.85f)
                    .setDuration(200)
                    .start();
        } else {
            binding.buttonTempC.setAlpha(0.65f);
            binding.buttonTempC.animate()
                    .alpha(0.65f)
                    .scaleX(0.85f)
                    .scaleY(0.85f)
                    .setDuration(200)
                    .start();
        }

        refreshUi();
        binding.locationRecycler.setVisibility(View.VISIBLE);
        binding.locationSwipeRecycler.setVisibility(View.GONE);
        binding.locateBtn.clearAnimation();
        binding.locateBtn.setVisibility(View.VISIBLE);
        binding.dividerSearch.setVisibility(View.GONE);
        binding.locationBtn.setVisibility(View.GONE);
        binding.locationRecycler.setAdapter(adapter);
        binding.locationRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.locateBtn.setAnimation(locateAnimation);
        // The edit button shows only when there are cities and adapter.hasSingleItem() is false.
        binding.editBtn.setVisibility(CollectionUtils.isEmpty(allCities) || adapter.hasSingleItem() ? View.GONE : View.VISIBLE);
        binding.adSwitchView.setVisibility(View.GONE);
        refreshUi();
        itemTouchHelper.attachToRecyclerView(binding.locationRecycler);
        BaseDetailAdapter detailAdapter = adapter;
        ItemTouchHelper touchHelper = itemTouchHelper;
        setupViews();
        setupAdapter();
        // These adapter fields are set after setupViews and setupAdapter, so they override
        // whatever those hooks set: the drag helper, R.id.item_move_btn as the handle
        // getMovementFlags checks, long press on, and no click listener.
        detailAdapter.touchEnabled = true;
        detailAdapter.layoutManager = touchHelper;
        detailAdapter.viewId = R.id.item_move_btn;
        detailAdapter.longClickEnabled = true;
        detailAdapter.clickListener = null;
        detailAdapter.longClickListener = new LongPressListener(detailAdapter);
        adapter.moveListener = manageListener;
        View btnStyle = binding.btnStyle;
        setupStyle();
        btnStyle.setVisibility(View.GONE);
        // The animation was attached above; cancelling it leaves the locate button still until
        // something restarts it.
        locateAnimation.cancel();
        if (isRtl) {
            binding.backBtn.setRotation(180.0F);
        }
    }

    @Override
    public final void initData() {
        // Wires each header button, the adapter's item listener and a status observer tied to this
        // activity's lifecycle.
        binding.backBtn.setOnClickListener(new MenuClickListener(this, 5));
        binding.searchView.setOnClickListener(new HeaderClickListener(this, 2));
        binding.locateBtn.setOnClickListener(new LocateClickListener(this, 4));
        binding.locationBtn.setOnClickListener(new WeatherClickRouterD(this, 2));
        binding.editBtn.setOnClickListener(new ToggleClickListener(this, 3));
        adapter.itemListener = new ManageBaseCallback(this);
        binding.btnStyle.setOnClickListener(NoOpClickListener.INSTANCE);
        binding.buttonTempC.setOnClickListener(new MultiActionClickListener(this, 2));
        binding.buttonTempF.setOnClickListener(new WeatherClickRouterC(this, 4));
        CityManager.StatusHolder.status.observe(this, new LocationStateObserver(this, 1));

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the UI is refreshed and the ad switch
        // stays hidden.
        refreshUi();
        binding.adSwitchView.setVisibility(View.GONE);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a search that returns 17 is handled: all cities are reloaded from CityManager, the
        // result is marked changed, and the empty view, edit button, notification and unit toggle
        // are updated. Other results are ignored.
        if (requestCode == START_SEARCH && resultCode == 17) {
            adapter.setItems(CityManager.getCities());
            updateTitle();
            setResult(MANAGER_CHANGE_RESULT_CODE);
            changed = true;
            binding.locationEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            refreshUi();
            binding.editBtn.setVisibility(adapter.hasSingleItem() ? View.GONE : View.VISIBLE);
            setCityNotification(CityManager.getCities());
            // The task is posted to run 100 ms later on this thread's looper.
            new Handler().postDelayed(new androidx.core.widget.e_2(this, 3), 100);
            AppPreferences.setExistCities(CityManager.getCityCount() > 0);
            if (AppPreferences.isExistCities()) {
                binding.viewTempUnit.setVisibility(View.VISIBLE);
            }
            AnalyticsTracker.notifyListeners();
            CacheCleaner.clear();
        }
    }

    public abstract void prepareData();

    public final void updateTitle() {
        String title = getString(R.string.manage_location);
        binding.titleTv.setText(title);
    }

    public abstract void setupStyle();

    public abstract void refreshUi();

    public abstract void changeUi();

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and the screen stays open.
        if (adapter.editMode) {
            resetToNormalMode();
        } else {
            // With cities present the screen closes; when the first city is the default or there
            // is a single row, row 0 is first returned through finishWithSelection. With no
            // cities, a dialog is shown instead of leaving.
            if (AppPreferences.isExistCities() && CityManager.getCityCount() != 0) {
                if (CityManager.getCityCount() > 0) {
                    if (!CollectionUtils.isEmpty(adapter.items)) {
                        if (AppPreferences.isFirstCityDefault() || adapter.getItemCount() == 1) {
                            CityEntry cityEntry = (CityEntry) adapter.items.get(0);
                            finishWithSelection(cityEntry, 0);
                        }
                    }
                }
                super.onBackPressed();
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
                String message = getString(R.string.co_no_cities);
                dialogBuilder.setMessage(message);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton(R.string.co_ok, new ManageDialogConfirmListener(this));
                dialogBuilder.setNegativeButton(R.string.co_cancel, new ManageDialogCancelListener(this));
                ManageDismissListener dismissListener = new ManageDismissListener(this);
                dialogBuilder.setOnDismissListener(dismissListener);
                AlertDialog dialog = dialogBuilder.show();
                // The dialog still closes on back because it is cancelable, but not on an outside
                // touch. Button colours are set after show(), once the buttons exist.
                dialog.setCanceledOnTouchOutside(false);
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                @ColorInt
                int blue = getResources().getColor(R.color.blue);
                positiveButton.setTextColor(blue);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                int darkGray = getResources().getColor(R.color.color_2d2d2d);
                negativeButton.setTextColor(darkGray);
            }
        }
    }

    public final void finishWithSelection(CityEntry selectedEntry, int position) {
        // A null entry returns without storing anything or finishing.
        if (selectedEntry == null) {
            return;
        }

        // Stores the position, sets code 21 or 22 by changed, passes the city id to each
        // RefreshListener, then finishes.
        AppPreferences.setLastLocationPosition(position);
        setResult(changed ? MANAGER_CHANGE_RESULT_CODE : MANAGER_NOTHING_RESULT_CODE);
        int cityId = selectedEntry.cityData.cityId;
        for (RefreshListener listener : AnalyticsTracker.listeners) {
            listener.onCityChanged(cityId);
        }
        finish();
    }

    public final void resetToNormalMode() {
        // Leaves edit mode and redraws existing rows with the SWITCH_MODE payload; a count of 0
        // skips the range update.
        adapter.editMode = false;
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "SWITCH_MODE");
        }
        if (searchVisible) {
            binding.searchView.setVisibility(View.VISIBLE);
        }

        binding.backBtn.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        refreshUi();
        // The edit button stays hidden when the list is empty or holds a single row.
        if (adapter.getItemCount() > 0) {
            binding.editBtn.setVisibility(adapter.hasSingleItem() ? View.GONE : View.VISIBLE);
        } else {
            binding.editBtn.setVisibility(View.GONE);
        }
        binding.locateBtn.clearAnimation();
        binding.locateBtn.setVisibility(View.VISIBLE);
        if (AppPreferences.isExistCities()) {
            binding.viewTempUnit.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
