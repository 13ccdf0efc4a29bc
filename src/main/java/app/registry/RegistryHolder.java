/*
 * Caches load paths keyed by MultiClassKey, keeps one key in an AtomicReference, and shares a
 * single emptyConfig path.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryHolder {
    /**
     * ArrayMap is not thread-safe by itself, so concurrent access to this map needs outside
     * locking.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> registry = new ArrayMap<>();
    /**
     * The AtomicReference allows a key to be swapped atomically without locking this holder.
     */
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
    /**
     * Shared path typed on Object throughout, holding one decode path with an empty decoder list
     * and a UnitTranscoder.
     */
    public static final LoadPath<?, ?, ?> emptyConfig = new LoadPath<>(
        Object.class,
        Object.class,
        Object.class,
        Collections.singletonList(
            new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)
        ),
        null
    );
}
