/*
 * Wraps the map view that SupportMapFragment creates, and lays a transparent TouchInterceptFrame
 * over the whole of it. The frame's dispatchTouchEvent passes straight to FrameLayout's, so
 * touches are handled just as FrameLayout would handle them.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;

public class AqiSupportMapFragment extends SupportMapFragment {

    public static final int DEFAULT_VALUE = 0;

    public final class TouchInterceptFrame extends FrameLayout {

        public TouchInterceptFrame(Context context) {
            super(context);
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent ev) {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout frameLayout = new TouchInterceptFrame(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        int param = FrameLayout.LayoutParams.MATCH_PARENT;
        ((ViewGroup) mapView).addView(frameLayout, new ViewGroup.LayoutParams(param, param));
        return mapView;
    }
}
