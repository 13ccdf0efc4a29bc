/*
 * Dispatches a view click to one of several screen actions, chosen by the kind fixed at
 * construction. The holder is stored as an Object and cast inside that kind's branch, so a kind
 * paired with the wrong holder type fails with ClassCastException only when the click arrives.
 * Kinds 0 to 6 each expect one type; any other value is read as a GoWeatherRadarLayout.
 */
package app.weather.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads3.InterstitialAdsCallback;
import app.aqi.arc.AqiArcView;
import app.forecast.FullScreenRadarDialog;
import app.home.holder.RadarHolder;
import datasource.WeatherDetailFragment;
import app.weather.ui2.ActivityStateObserver;

import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.tencent.shadow.core.runtime.ShadowActivity;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

import java.lang.ref.WeakReference;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public ActionClickListener(Object h, int k) { holder = h; kind = k; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Replays the arc animation, with the last value clamped to the arc's range.
            case 0 -> { AqiArcHolder a = (AqiArcHolder) holder; AqiArcView c = a.aqiArcView; int l = c.lastValue; if (l != -1 && l != 0) { c.aqiValue = 0; int m = c.animDuration; if (l > m) c.lastValue = m; c.animateTo(((float)c.lastValue / (float)m) * 260.0F, c.lastValue, c.animStartTime); } }
            // A null callback turns the click into a no-op.
            case 1 -> { InterstitialAdsCallback c = (InterstitialAdsCallback) holder; if (c != null) c.show(); }
            // The radar layout is registered with the application before the activity check, so it
            // is set even when no dialog is shown. The item view's context must be an
            // AppCompatActivity. The dialog opens with a fade only while that activity is not
            // destroyed, and its host observer is assigned right after show is called.
            case 2 -> { RadarHolder a = (RadarHolder) holder; ApplicationWeatherBase.getInstance().setRadarLayout(((BaseLayoutMainHolderGoRadarBinding)a.binding).goRadarLayout); WeakReference<Context> ref = new WeakReference<>(a.itemView.getContext()); ActivityStateObserver ob = new ActivityStateObserver(a, 1); FullScreenRadarDialog md = new FullScreenRadarDialog(); AppCompatActivity fa = (AppCompatActivity)ref.get(); if (!((ShadowActivity)fa).isDestroyed()) { FragmentManager fm = fa.getSupportFragmentManager(); FragmentTransaction trans = fm.beginTransaction(); trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); md.show(trans, "DialogFullGoRadar"); md.host = ob; } }
            case 3 -> { ActivitySettingWindowBase a = (ActivitySettingWindowBase) holder; a.onBackPressed(); }
            case 4 -> { DatasourceDailyDetailFragment a = (DatasourceDailyDetailFragment) holder; a.binding.wwoLayout.callOnClick(); }
            case 5 -> { WeatherDetailFragment a = (WeatherDetailFragment) holder; a.binding.owLayout.callOnClick(); }
            case 6 -> { _JmaMapWebView a = (_JmaMapWebView) holder; a.showFragment(); }
            // Resets to layer 0 and clears layerArrowFlipped, so the next toggle in
            // ToggleClickListener opens the layer card rather than closing it.
            default -> { GoWeatherRadarLayout a = (GoWeatherRadarLayout) holder; a.selectLayer(0); a.showControls(); a.layerArrowFlipped = false; }
        }
    }
}
