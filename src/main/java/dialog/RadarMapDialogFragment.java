/*
 * Moves an existing radar map view out of its card into a full-screen dialog and hands it back
 * when the dialog goes. The view comes from the static mapViewRef. onCreateView records the view's
 * old parent, child index and layout params on the view itself, moves it into the dialog, and
 * turns its fullscreen button into a dismiss button. onDismiss and onDestroyView both call
 * restore, which clears mapView before calling exitFullscreen, so the view is handed back at most
 * once even when both callbacks run.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;

import java.lang.ref.WeakReference;

/**
 * Shows the radar map view of mapViewRef full screen: the view leaves its card for the dialog,
 * its fullscreen button turns into an exit button, and exitFullscreen puts it back on dismiss.
 */
public class RadarMapDialogFragment extends DialogFragment {
    /**
     * Set by the caller right before show.
     */
    public static WeakReference<_GoWeatherMapView> mapViewRef;

    /**
     * Null when onCreateView found nothing to show, and again once restore has run.
     */
    public _GoWeatherMapView mapView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is here and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        mapView = mapViewRef == null ? null : mapViewRef.get();
        // A non-null fullscreenParent means the view is already out of its card, and a view with
        // no ViewGroup parent has no place to go back to; either way the dialog closes with no
        // content.
        if (mapView == null || mapView.fullscreenParent != null || !(mapView.getParent() instanceof ViewGroup)) {
            mapView = null;
            dismissAllowingStateLoss();
            return null;
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        ViewGroup oldParent = (ViewGroup) mapView.getParent();
        mapView.fullscreenParent = oldParent;
        // Read before removeView, while the view still holds this index in its old parent.
        mapView.savedChildIndex = oldParent.indexOfChild(mapView);
        mapView.savedLayoutParams = mapView.getLayoutParams();
        oldParent.removeView(mapView);
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mapView.binding.baseRadarMapBtnFullscreen.setVisibility(View.VISIBLE);
        mapView.binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        // Dismissing goes through onDismiss, which puts the view back.
        mapView.binding.baseRadarMapBtnFullscreen.setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Makes the dialog window fill the screen instead of keeping the size the window gets
            // by default.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        restore();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        restore();
        super.onDestroyView();
    }

    private void restore() {
        // Taking the field and nulling it first means a second call finds null and does nothing.
        _GoWeatherMapView view = mapView;
        mapView = null;
        if (view != null) {
            view.exitFullscreen();
        }
    }
}
