/*
 * A full-screen activity hosting an AqiFullMapHolder. onCreate reads the LAT, LNG and isLight
 * extras and closes when both coordinates are -1; otherwise it passes them to the holder and loads
 * the map without blocking, with the holder as the callback. onResume repeats the refresh steps on
 * the holder: the Play services check, the marker reset on a style change, the settings and style
 * re-sync, and the tips panel visibility. finishAfterTransition clears the map and shrinks it and
 * the title before the exit.
 */
package com.fenvaro.air.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.AppUtils;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.thonor.ctshttqyg.R;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;

import java.util.HashSet;

public class BaseAqiMapActivity extends AppCompatActivity {

    public AqiFullMapHolder mapHolder;

    /**
     * Re-checks Play services on every resume. Markers and cached city ids are dropped only when
     * AppUtils.getAirMarkerStyle() differs from the holder's stored value. Settings views and style are re-synced each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        AqiFullMapHolder holder = mapHolder;
        if (null != holder) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(holder.getContext()) != 0) {
                holder.setVisibility(View.GONE);
            } else {
                if (holder.markerStyle != AppUtils.getAirMarkerStyle()) {
                    GoogleMap googleMap = holder.googleMap;
                    if (googleMap != null) {
                        googleMap.clear();
                    }
                    HashSet<Integer> cityIds = holder.markerTypes;
                    if (cityIds != null) {
                        cityIds.clear();
                        holder.markerStyle = AppUtils.getAirMarkerStyle();
                    }
                }
                holder.refreshSettings();
                holder.applyMapStyle();
                if (holder.tipsParent != null) {
                    if (AppUtils.isAirLevelTipsShown()) {
                        holder.tipsParent.setVisibility(View.VISIBLE);
                    } else {
                        holder.tipsParent.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_aqi_map_base);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1d1d1d")));
        mapHolder = findViewById(R.id.base_aqi_map_holder);
        // -1 is the default for a missing extra. The activity closes only when both values are -1,
        // so one real coordinate with the other missing still opens the map.
        double latitude = getIntent().getDoubleExtra("LAT", -1.0d);
        double longitude = getIntent().getDoubleExtra("LNG", -1.0d);
        // Defaults to true when the extra is absent.
        boolean standardStyle = getIntent().getBooleanExtra("isLight", true);
        if (latitude == -1.0d && longitude == -1.0d) {
            finish();
            return;
        }
        AqiFullMapHolder holder = mapHolder;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(holder.getContext()) != 0) {
            holder.setVisibility(View.GONE);
        } else {
            holder.standardStyle = standardStyle;
            holder.latitude = latitude;
            holder.longitude = longitude;
            holder.offsetLatitude = latitude;
            holder.offsetLongitude = longitude;
            // The fragment is looked up only if the holder has none yet. getMapAsync then delivers
            // the map to the holder, which is the OnMapReadyCallback.
            if (holder.mapFragment == null) {
                holder.mapFragment = (AqiSupportMapFragment) supportFragmentManager.findFragmentById(R.id.aqi_map_view);
            }
            AqiSupportMapFragment mapFragment = holder.mapFragment;
            if (mapFragment != null) {
                mapFragment.getMapAsync(holder);
                if (holder.mapFragment.getView() != null) {
                    // Colour value 0 is fully transparent.
                    holder.mapFragment.getView().setBackgroundColor(0);
                }
            }
        }
    }

    @Override
    public void finishAfterTransition() {
        AqiFullMapHolder holder = mapHolder;
        if (null != holder) {
            GoogleMap googleMap = holder.googleMap;
            if (googleMap != null) {
                googleMap.clear();
            }
            // Both shrink animations last 300 ms and run alongside the exit that
            // super.finishAfterTransition starts. Clearing the map first removes the markers from
            // the view as it shrinks.
            holder.findViewById(R.id.aqi_map_view).animate().scaleY(0.0F).scaleX(0.0F).setDuration(300L).start();
            holder.titleText.animate().scaleY(0.0F).scaleX(0.0F).setDuration(300L).start();
        }
        super.finishAfterTransition();
    }

}
