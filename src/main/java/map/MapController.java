package map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Set;

import airutil.AirUtils;
import aqimodel.AqiData;

/**
 * Markers and camera of one Google map shown in mapView.
 */
public class MapController {
    public final View mapView;
    public final GoogleMap map;
    public final ArrayList<Marker> markers = new ArrayList<>();

    public MapController(View mapView, GoogleMap map) {
        this.mapView = mapView;
        this.map = map;
    }

    /**
     * The top-left (first) and bottom-right (second) corners of the visible area.
     */
    public Pair<LatLng, LatLng> getBounds() {
        VisibleRegion region = map.getProjection().getVisibleRegion();
        return new Pair<>(region.farLeft, region.nearRight);
    }

    /**
     * Adds a marker drawn from the icon drawable tinted with the colour resource; the title and
     * snippet show in its info window.
     */
    public Marker addMarker(double lat, double lng, int colorRes, int iconRes, String title, String snippet) {
        Drawable drawable = ContextCompat.getDrawable(mapView.getContext(), iconRes).mutate();
        drawable.setColorFilter(ContextCompat.getColor(mapView.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        Marker marker = map.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .title(title)
                .snippet(snippet));
        if (marker != null) {
            markers.add(marker);
        }
        return marker;
    }

    /**
     * The marker of an air quality station: the icon in the colour of its index band, the band's
     * name as title and the station's name as snippet. A station without a reading (an index
     * below 0) gets none.
     */
    public void addAqiMarker(double lat, double lng, int aqi, String name) {
        if (aqi >= 0) {
            addMarker(lat, lng, AirUtils.getAqiColorRes(aqi, 0), AirUtils.getDashBackgroundRes(aqi, 0),
                    mapView.getContext().getString(AirUtils.getLevelDesc(aqi, 0)), name);
        }
    }

    /**
     * A marker for each station of a map answer whose uid is not in drawn yet, adding the uids to
     * drawn; an index the feed gives as "-" is no reading.
     */
    public void addAqiMarkers(AqiData answer, Set<Integer> drawn) {
        for (AqiData.Station station : answer.data) {
            if (drawn.add(station.uid)) {
                addAqiMarker(station.lat, station.lon, station.aqi.matches("\\d+") ? Integer.parseInt(station.aqi) : -1,
                        station.station.name);
            }
        }
    }

    public void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Centres the map on the point at the current zoom, with an animation when animate is true.
     */
    public void moveTo(double lat, double lng, boolean animate) {
        CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(lat, lng));
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }
}
