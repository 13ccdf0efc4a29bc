package app.registry;

import app.collection.KeyedMap;

import app.loading.ForecastLoader;

import app.manifest.ServerManifest;

import app.paths.DecodePath;
import app.paths.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryHolder {
    /**
     * Manifests map to load paths; currentKey holds the manifest currently selected.
     */
    public final KeyedMap<ServerManifest, LoadPath<?, ?, ?>> registry = new KeyedMap<>();
    public final AtomicReference<ServerManifest> currentKey = new AtomicReference<>();
    /**
     * Shared path typed on Object throughout, holding one decode path with an empty decoder list
     * and a ForecastLoader.
     */
    public static final LoadPath<?, ?, ?> emptyConfig = new LoadPath<>(
        Object.class,
        Object.class,
        Object.class,
        Collections.singletonList(
            new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new ForecastLoader(), null)
        ),
        null
    );
}
