/*
 * Stand-in for the map renderer that Play services would load into the app (the maps library asks
 * com.google.android.gms.maps.internal.zzcc for it); the renderer is not rebuilt here. This
 * Robolectric shadow hands the maps library plain delegates made with java.lang.reflect.Proxy: a
 * map fragment or map view shows an empty frame, and its map records what the app does with it
 * (camera, markers). As a renderer does, it hands the map to onMapReady and reports the camera idle
 * after each move, once the frame is laid out; its projection is Web Mercator over that frame.
 * The records are in maps, for the test to read.
 *
 * Registered in robolectric.properties (shadows=maps.ShadowMapsCreator, instrumented class
 * com.google.android.gms.maps.internal.zzcc).
 */
package maps;

import android.content.Context;
import android.os.RemoteException;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@Implements(className = "com.google.android.gms.maps.internal.zzcc")
public class ShadowMapsCreator {

    /** Every map the app got, in order. */
    public static final List<HostMap> maps = new ArrayList<>();

    @Resetter
    public static void reset() {
        maps.clear();
    }

    /** The creator of map fragments, map views and the factories. */
    @Implementation
    public static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return proxy(zzf.class, (name, args) -> {
            switch (name) {
                case "zze":
                    return proxy(ICameraUpdateFactoryDelegate.class, (n, a) -> ObjectWrapper.wrap(new Object[]{n, a}));
                case "zzj":
                    return proxy(zzi.class, (n, a) -> ObjectWrapper.wrap(a.length > 0 ? a[0] : n));
                case "zzf": {
                    HostMap map = new HostMap((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return proxy(IMapFragmentDelegate.class, (n, a) -> {
                        if (n.equals("onCreateView")) {
                            if (map.frame.getParent() != null) {
                                ((ViewGroup) map.frame.getParent()).removeView(map.frame);
                            }
                            return ObjectWrapper.wrap(map.frame);
                        }
                        return map.holder(n, a);
                    });
                }
                case "zzg": {
                    HostMap map = new HostMap((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return proxy(IMapViewDelegate.class, (n, a) -> n.equals("getView") ? ObjectWrapper.wrap(map.frame) : map.holder(n, a));
                }
                default:
                    return null;
            }
        });
    }

    /** One map: its frame on screen, camera and markers. */
    public static final class HostMap {
        public final FrameLayout frame;
        public final List<MarkerOptions> markers = new ArrayList<>();
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        public float minZoom = 2f;
        private zzp idleListener;
        private final IGoogleMapDelegate delegate;

        HostMap(Context context) {
            frame = new FrameLayout(context);
            delegate = proxy(IGoogleMapDelegate.class, this::map);
            maps.add(this);
        }

        /** The calls of a map fragment's or map view's delegate. */
        Object holder(String name, Object[] args) {
            switch (name) {
                case "getMap":
                    return delegate;
                case "getMapAsync":
                    frame.post(() -> {
                        try {
                            ((zzat) args[0]).zzb(delegate);
                        } catch (RemoteException e) {
                            throw new RuntimeException(e);
                        }
                    });
                    return null;
                case "isReady":
                    return true;
                default:
                    return null;
            }
        }

        /** The calls of the map. */
        private Object map(String name, Object[] args) {
            switch (name) {
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return null;
                case "getCameraPosition":
                    return camera;
                case "setMinZoomPreference":
                    minZoom = (Float) args[0];
                    camera = new CameraPosition(camera.target, Math.max(camera.zoom, minZoom), 0f, 0f);
                    return null;
                case "setOnCameraIdleListener":
                    idleListener = (zzp) args[0];
                    return null;
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    return marker((MarkerOptions) args[0]);
                case "clear":
                    markers.clear();
                    return null;
                case "setMapStyle":
                    return true;
                case "getUiSettings":
                    return proxy(IUiSettingsDelegate.class, (n, a) -> null);
                case "getProjection":
                    return proxy(IProjectionDelegate.class, (n, a) -> {
                        switch (n) {
                            case "fromScreenLocation": {
                                Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                                return at(p.x, p.y);
                            }
                            case "getVisibleRegion": {
                                int w = frame.getWidth();
                                int h = frame.getHeight();
                                return new VisibleRegion(at(0, h), at(w, h), at(0, 0), at(w, 0), new LatLngBounds(at(0, h), at(w, 0)));
                            }
                            default:
                                return null;
                        }
                    });
                default:
                    return null;
            }
        }

        /** A camera update from the factory: {method name, arguments}. */
        private void move(Object[] update) {
            Object[] a = (Object[]) update[1];
            LatLng target = camera.target;
            float zoom = camera.zoom;
            switch ((String) update[0]) {
                case "newLatLng":
                    target = (LatLng) a[0];
                    break;
                case "newLatLngZoom":
                    target = (LatLng) a[0];
                    zoom = (Float) a[1];
                    break;
                case "newCameraPosition":
                    target = ((CameraPosition) a[0]).target;
                    zoom = ((CameraPosition) a[0]).zoom;
                    break;
                case "zoomTo":
                    zoom = (Float) a[0];
                    break;
                default:
                    throw new UnsupportedOperationException("camera update " + update[0]);
            }
            camera = new CameraPosition(target, Math.max(zoom, minZoom), 0f, 0f);
            frame.post(() -> {
                try {
                    if (idleListener != null) {
                        idleListener.zzb();
                    }
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            });
        }

        /** The place shown at a point of the frame (Web Mercator, 256 dp tiles). */
        private LatLng at(int x, int y) {
            double world = 256 * frame.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
            double cx = (camera.target.longitude + 180) / 360;
            double sin = Math.sin(Math.toRadians(camera.target.latitude));
            double cy = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            double px = cx + (x - frame.getWidth() / 2.0) / world;
            double py = cy + (y - frame.getHeight() / 2.0) / world;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py))));
            return new LatLng(lat, px * 360 - 180);
        }

        /** A marker's delegate (the names are those of play-services-maps 19.0.0). */
        private Object marker(MarkerOptions options) {
            Object[] self = new Object[1];
            self[0] = proxy(com.google.android.gms.internal.maps.zzah.class, (n, a) -> {
                switch (n) {
                    case "zzj":
                        return options.getPosition();
                    case "zzk":
                        return "m" + System.identityHashCode(options);
                    case "zzl":
                        return options.getSnippet();
                    case "zzm":
                        return options.getTitle();
                    case "zzo":
                        markers.remove(options);
                        return null;
                    case "zzg":
                        return System.identityHashCode(options);
                    case "zzE":
                        return a[0] == self[0];
                    case "zzI":
                        return options.isVisible();
                    default:
                        return null;
                }
            });
            return self[0];
        }
    }

    interface Calls {
        Object call(String name, Object[] args) throws Exception;
    }

    /** An implementation of the interface whose methods go to calls; unanswered primitives give their zero. */
    static <T> T proxy(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals":
                        return p == a[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            Object result = calls.call(m.getName(), a == null ? new Object[0] : a);
            if (result == null && m.getReturnType().isPrimitive() && m.getReturnType() != void.class) {
                return m.getReturnType() == boolean.class ? Boolean.FALSE
                        : m.getReturnType() == float.class ? 0f : m.getReturnType() == double.class ? 0d
                        : m.getReturnType() == long.class ? 0L : (Object) 0;
            }
            return result;
        }));
    }
}
