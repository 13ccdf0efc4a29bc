/*
 * Bundles several unrelated callbacks behind two untyped slots, and each method casts them to the
 * types it needs, so an instance is usable only through the interface its construction matches. As
 * a provider it combines the first provider's value with a lazy wrapper of the second. As a
 * completion listener it drops a finished source from a registry's pending set. As a listener
 * event it forwards load info and media data when kind is 4. As a load source it starts a shared
 * signal loader and returns a result bounded by a timeout.
 */
package app.apod;

import com.google.android.gms.internal.ads.zzbtf;
import com.google.android.play.core.assetpacks.s1_2;
import com.google.android.play.core.assetpacks.w_2;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import client.ClientConfig;
import client.ClientTask;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskSource;

import playcore.asset.Lazy;
import playcore.asset.LazyProviders;
import playcore.asset.Provider;

import ads.AdExecutors;
import ads.AdFlags;
import ads.AdLoadResult;
import ads.AdLoadSource;
import ads.ListenerEvent;
import ads.LoadInfo;
import ads.LoaderHost;
import ads.MediaData;
import ads.PlaybackListener;
import ads.SignalLoader;
import ads.TaskRegistry;

import app.settings.AqiArcAttrs;

public final class TaskWrapper implements AdLoadSource, CompletionListener, ListenerEvent, Provider {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;
    public Object first;
    public Object second;

    public TaskWrapper(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // The first provider is resolved immediately, while the second is passed on only as
        // wrapped by LazyProviders.lazy.
        Object value = ((Provider) this.first).get();
        Lazy lazy = LazyProviders.lazy((Provider) this.second);
        return new s1_2((w_2) value, lazy);
    }

    @Override
    public final void onComplete(Task task) {
        TaskRegistry registry = (TaskRegistry) this.first;
        TaskSource source = (TaskSource) this.second;
        synchronized (registry.lock) {
            // Removal happens while holding registry.lock, so any other code that touches pending
            // has to hold the same lock.
            registry.pending.remove(source);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds other than 4, including the 1 set by the UUID constructor, ignore the listener.
        switch (this.kind) {
            case 4:
                LoadInfo loadInfo = (LoadInfo) this.first;
                MediaData mediaData = (MediaData) this.second;
                ((PlaybackListener) listener).onLoad(loadInfo, mediaData);
                return;
            default:
                return;
        }
    }

    public TaskWrapper(UUID uuid, byte[] data) {
        this.kind = 1;
        this.first = uuid;
        this.second = data;
    }

    @Override
    public final AdLoadResult load() {
        LoaderHost host = (LoaderHost) this.first;
        zzbtf request = (zzbtf) this.second;
        SignalLoader loader = host.loader;
        // The timeout in milliseconds comes from the client flags, and the same value bounds both
        // the first wait and every later one.
        long longValue = ((Long) ClientConfig.instance.flags.get(AdFlags.loadTimeout)).longValue();
        // The loader is started only once; later calls wait on the same pending result.
        synchronized (loader) {
            if (!loader.started) {
                loader.started = true;
                loader.request = request;
                loader.start();
                AdLoadResult result = AqiArcAttrs.withTimeout(loader.future, longValue, TimeUnit.MILLISECONDS, loader.scheduler);
                // The completion task is attached only on the first call and runs on the
                // background executor; each later call gets its own timeout wrapper over the same
                // future.
                result.addListener(new ClientTask(loader, 4), AdExecutors.background);
                return result;
            }
            return AqiArcAttrs.withTimeout(loader.future, longValue, TimeUnit.MILLISECONDS, loader.scheduler);
        }
    }
}
