/*
 * Routes a click to one of several actions picked by the kind fixed at construction, casting the
 * Object holder to the type that kind expects. The actions open the full-screen AQI map with a
 * shared-element transition, launch the current-weather screen, toggle a checkbox, go back, reset
 * a scroll, pick or recover a data source, or show the radar settings dialog, which is the default
 * for any kind above 5.
 */
package app.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.holder.CurrentHolder;
import app.weather.adapter.ActionRunnable;
import app.weather.dialog.RadarSettingDialog;
import app.weather.launch.ActivityLauncher;
import app.support.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import transition.SharedElementPair;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.BaseAqiMapActivity;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.lang.ref.WeakReference;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public SwitchClickListener(Object h, int k) { holder = h; kind = k; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // The map activity gets the city coordinates under LAT and LNG and the day-style flag
            // under isLight. The three views are passed with their own transition names, so the
            // target layout needs matching names for the shared-element animation.
            case 0 -> { AqiMapHolder a = (AqiMapHolder) holder; Intent it = new Intent(a.getContext(), BaseAqiMapActivity.class); it.putExtra("LAT", a.cityLat); it.putExtra("LNG", a.cityLng); it.putExtra("isLight", a.useDayStyle); ShadowActivity act = (ShadowActivity) a.getContext(); SharedElementPair[] pairs = new SharedElementPair[3]; pairs[0] = new SharedElementPair<>(a.fullBtn, a.fullBtn.getTransitionName()); pairs[1] = new SharedElementPair<>(a.mapCard, a.mapCard.getTransitionName()); pairs[2] = new SharedElementPair<>(a.settingBtn, a.settingBtn.getTransitionName()); ActivityOptionsCompat aopc = ActivityOptionsCompat.makeSceneTransition(act, pairs); ContextCompat.startActivity(a.getContext(), it, aopc.toBundle()); }
            case 1 -> { CurrentHolder a = (CurrentHolder) holder; ActivityLauncher.startActivityWithAds(a.itemView.getContext(), ActivityWeatherCurrent.class); }
            case 2 -> { ActivityAlwaysReadyBase a = (ActivityAlwaysReadyBase) holder; boolean c = !((ActivityAlwaysReadyBaseBinding)a.viewBinding).snowCheckBox.isChecked(); ((ActivityAlwaysReadyBaseBinding)a.viewBinding).snowCheckBox.setChecked(c); }
            case 3 -> { ActivityConstellationBase a = (ActivityConstellationBase) holder; a.onBackPressed(); }
            // The UV icon is tinted from the first value cast to int, so 5.7 becomes level 5; a
            // null or empty array leaves the tint unchanged.
            case 4 -> { ActivityWeatherTrendBase a = (ActivityWeatherTrendBase) holder; ((ActivityWeatherTrendBaseBinding)a.viewBinding).uvIndexScroll.smoothScrollTo(0, 0); float[] i = a.uvValues; if (i != null && i.length > 0) ((ActivityWeatherTrendBaseBinding)a.viewBinding).uvIndexInfo.setColorFilter(a.getUvLevelColor((int)i[0])); }
            // When the WWO source has failed, the card gets the failure handling instead of the
            // row's click.
            case 5 -> { DatasourceDailyDetailFragment a = (DatasourceDailyDetailFragment) holder; if (!a.activity.isFailedWWO) a.binding.wwoLayout.callOnClick(); else a.handleFailedState(a.binding.wwoCard); }
            // The view's context must be an AppCompatActivity, and unlike ActionClickListener's
            // kind 2 there is no destroyed check. The dialog's callback is set after show, and
            // ActionRunnable kind 2 runs 300 ms later on the layout's handler.
            default -> { GoWeatherRadarLayout a = (GoWeatherRadarLayout) holder; WeakReference<Context> ref = new WeakReference<>(a.getContext()); RadarSettingDialog.RadarCallback cb = a.layerChangeListener; RadarSettingDialog md = new RadarSettingDialog(); FragmentManager fm = ((AppCompatActivity)ref.get()).getSupportFragmentManager(); FragmentTransaction trans = fm.beginTransaction(); trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); md.show(trans, "DialogRadarSetting"); md.callback = cb; a.handler.postDelayed(new ActionRunnable(a, 2), 300); }
        }
    }
}
