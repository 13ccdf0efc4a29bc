/*
 * A FrameLayout that creates a Google Maps MapView in its constructor and fills itself with it.
 * The map is driven through lifecycleHelper, whose callbacks forward each lifecycle event to the
 * matching MapView method. The map receives no events until the owner binds lifecycleHelper to a
 * lifecycle, so the map is created on that lifecycle's ON_CREATE.
 */
package fenvaro.lib.weather.ui_helper.google_map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;

import fenvaro.lib.weather.ui_helper.utils._LifecycleHelper;

/**
 * A Google map filling this frame. The map view follows the lifecycle bound to lifecycleHelper:
 * it is created on ON_CREATE and destroyed on ON_DESTROY.
 */
public class _GmsMapView extends FrameLayout {
    public final MapView mapHolder;

    /**
     * The tag includes this view's toString, so log lines from separate map views can be told
     * apart.
     */
    public final _LifecycleHelper lifecycleHelper = new _LifecycleHelper("GmsMapView." + this) {
        @Override
        public void onCreate() {
            // A null bundle means no saved map state is restored.
            mapHolder.onCreate(null);
        }

        @Override
        public void onStart() {
            mapHolder.onStart();
        }

        @Override
        public void onResume() {
            mapHolder.onResume();
        }

        @Override
        public void onPause() {
            mapHolder.onPause();
        }

        @Override
        public void onStop() {
            mapHolder.onStop();
        }

        @Override
        public void onDestroy() {
            mapHolder.onDestroy();
        }
    };

    public _GmsMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mapHolder is assigned after the lifecycleHelper field initializer has run; the callbacks
        // read it only when an event arrives.
        mapHolder = new MapView(context);
        addView(mapHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
