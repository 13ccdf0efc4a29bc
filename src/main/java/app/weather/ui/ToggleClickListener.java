/*
 * Runs one of eight click actions chosen by the kind fixed at construction, casting the Object
 * holder to that kind's type. The default branch toggles the radar layer panel. It shares the
 * layerArrowFlipped flag with ActionClickListener's default branch, which resets it to false. The
 * other kinds replay an arc sweep, open or switch data sources, edit checkboxes or enter location
 * edit mode.
 */
package app.weather.ui;

import android.animation.ValueAnimator;
import android.view.View;

import app.common.AppPreferences;
import app.home.holder.DataSourceHolder;
import datasource.WeatherDetailFragment;
import app.weather.main.ManageLocationAdapter;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.air.widget.GradualAqiArcView;
import com.fenvaro.weather.app06.base.ui.activity.ActivityDatasourceSwitch;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public ToggleClickListener(Object h, int k) { holder = h; kind = k; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // A sweep that is already running isn't restarted, and a missing animator is skipped.
            case 0 -> { AqiArcHolder a = (AqiArcHolder) holder; GradualAqiArcView c = a.gradualArcView; ValueAnimator ac = c.sweepAnimator; if (ac != null && !ac.isRunning()) c.sweepAnimator.start(); }
            case 1 -> { DataSourceHolder a = (DataSourceHolder) holder; ActivityDatasourceSwitch.actionStart(a.itemView.getContext()); }
            // Taking the umbrella with neither rain nor snow selected selects both.
            case 2 -> { ActivityAlwaysReadyBase a = (ActivityAlwaysReadyBase) holder; boolean c = !((ActivityAlwaysReadyBaseBinding)a.viewBinding).umbrellaCheckBox.isChecked(); ((ActivityAlwaysReadyBaseBinding)a.viewBinding).umbrellaCheckBox.setChecked(c); if (c) { boolean r = ((ActivityAlwaysReadyBaseBinding)a.viewBinding).rainCheckBox.isChecked(); boolean s = ((ActivityAlwaysReadyBaseBinding)a.viewBinding).snowCheckBox.isChecked(); if (!r && !s) { ((ActivityAlwaysReadyBaseBinding)a.viewBinding).rainCheckBox.setChecked(true); ((ActivityAlwaysReadyBaseBinding)a.viewBinding).snowCheckBox.setChecked(true); } } }
            // editMode is set before the range notification so that rebinding rows see it. The
            // SWITCH_MODE payload lets rows update partially, and an empty list skips the call.
            // The locate button's animation is cleared before it is hidden.
            case 3 -> { ActivityWeatherManageBase a = (ActivityWeatherManageBase) holder; ManageLocationAdapter ad = a.adapter; ad.editMode = true; if (ad.getItemCount() > 0) ad.notifyItemRangeChanged(0, ad.getItemCount(), "SWITCH_MODE"); ((ActivityWeatherManageBaseBinding)a.viewBinding).backBtn.setImageResource(R.drawable.ic_round_close_24); ((ActivityWeatherManageBaseBinding)a.viewBinding).searchView.setVisibility(View.GONE); ((ActivityWeatherManageBaseBinding)a.viewBinding).editBtn.setVisibility(View.GONE); ((ActivityWeatherManageBaseBinding)a.viewBinding).locateBtn.clearAnimation(); ((ActivityWeatherManageBaseBinding)a.viewBinding).locateBtn.setVisibility(View.GONE); ((ActivityWeatherManageBaseBinding)a.viewBinding).viewTempUnit.setVisibility(View.GONE); a.updateTitle(); }
            case 4 -> { ActivityWeatherWindyRadarBase a = (ActivityWeatherWindyRadarBase) holder; a.onBackPressed(); }
            // Stores data source 4 on the activity, then selects it.
            case 5 -> { DatasourceDailyDetailFragment a = (DatasourceDailyDetailFragment) holder; int c = 4; a.activity.newDataSource = c; a.selectDataSource(c); }
            // Clicks the wb row so its own listener does the switch.
            case 6 -> { WeatherDetailFragment a = (WeatherDetailFragment) holder; a.binding.wbLayout.callOnClick(); }
            // Opening the panel shows the layer card with a close icon, hides zoom and
            // my-location, and notifies the map listener if one is set. Closing restores the icon
            // of the saved layer, resets its rotation and shows the controls. Either way
            // layer_showed is saved as true.
            default -> { GoWeatherRadarLayout a = (GoWeatherRadarLayout) holder; a.layerArrowFlipped = !a.layerArrowFlipped; if (a.layerArrowFlipped) { a.binding.btnLayer.setImageResource(R.drawable.ic_round_close_24); a.binding.layerCard.setVisibility(View.VISIBLE); a.binding.mapZoomCard.setVisibility(View.GONE); a.binding.btnLocationMy.setVisibility(View.GONE); GoWeatherRadarLayout.RadarMapListener l = a.radarMapListener; if (l != null) l.onRadarControlsShown(); } else { int i = AppPreferences.indexOfLayer(AppPreferences.getGoLayer()); a.binding.btnLayer.setImageResource(a.layerIconRes(i)); a.binding.btnLayer.setRotation(0); a.showControls(); } androidx.activity.AppUtils.putBoolean(AppPreferences.app, "layer_showed", true); }
        }
    }
}
