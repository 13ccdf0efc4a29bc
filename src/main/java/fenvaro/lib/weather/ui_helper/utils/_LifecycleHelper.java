/*
 * Adapts an androidx Lifecycle to six plain callbacks. Subclasses implement the callbacks, and
 * onStateChanged logs each event under tag and dispatches it to the matching one. attach or
 * setLifecycle binds one lifecycle at a time, first removing the observer from the previous
 * lifecycle. ON_DESTROY runs onDestroy, then removes the observer and clears lifecycle, so a later
 * bind starts fresh.
 */
package fenvaro.lib.weather.ui_helper.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards the events of one lifecycle to the six callbacks. Binding another lifecycle first
 * detaches from the previous one; after ON_DESTROY it detaches itself.
 */
public abstract class _LifecycleHelper implements LifecycleEventObserver {
    public final String tag;
    public Lifecycle lifecycle;

    public _LifecycleHelper(String tag) {
        this.tag = tag;
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public final void attach(LifecycleOwner owner) {
        // A null owner unbinds from the current lifecycle, because setLifecycle then receives
        // null.
        setLifecycle(owner == null ? null : owner.getLifecycle());
    }

    public final void setLifecycle(Lifecycle newLifecycle) {
        // Binding the lifecycle that is already bound returns early and keeps the existing
        // registration.
        if (lifecycle == newLifecycle) {
            return;
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = newLifecycle;
        if (lifecycle != null) {
            // A lifecycle already past CREATED replays the missed events to the new observer.
            lifecycle.addObserver(this);
        }
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        Log.d(tag, "LifecycleHelper.onStateChanged: " + event);
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                source.getLifecycle().removeObserver(this);
                // The field is cleared only while it still points at the destroyed lifecycle, so a
                // lifecycle bound in the meantime stays.
                if (lifecycle == source.getLifecycle()) {
                    lifecycle = null;
                }
                break;
            // ON_ANY reaches no callback.
            default:
                break;
        }
    }
}
