/*
 * A two-slot holder whose primary and secondary fields take different roles depending on the
 * constructor used. Those roles include a lazily created "volley" cache directory, a string lookup
 * by name in the app's resource package, a cross-process file lock, an error record reported to a
 * handler, a map of work records keyed by WorkKey, a task passed to a dispatcher's scheduler, and
 * a readiness check. Each method casts the fields to the types its own constructor stored, so
 * calling it on a holder built another way fails at the cast. The work-record methods all
 * synchronize on primary as the lock for the map in secondary.
 */
package app.weather.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import cn.thonor.ctshttqyg.R;

import app.util.CollectionUtils;

import handlers.CacheDirectoryProvider;
import handlers.ErrorDispatcher;
import handlers.ErrorHandler;
import handlers.ErrorRecord;
import handlers.ErrorSource;
import handlers.TaskCompletionListener;
import handlers.TaskDispatcher;
import handlers.TaskHandle;
import handlers.TaskItem;

import app.checks.Checks;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import queue.TaskQueue;

import state.ReadyChecker;

import work.WorkRecord;

import workspec.WorkKey;

public class ResourceHolder implements CacheDirectoryProvider, ErrorDispatcher, TaskCompletionListener {

    public Object primary;
    public final Object secondary;

    @Override
    public final File getCacheDirectory() {
        // Creates the directory path on the first call and caches it in primary, which is why
        // primary is not final. This needs the (context, 3) constructor, so that secondary holds
        // the Context.
        if (primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    /**
     * Creates and locks a file in the app's files directory to coordinate between processes.
     * Returns null if the lock cannot be created or acquired.
     */
    public static ResourceHolder acquire(Context context) {
        FileLock lock = null;
        FileChannel channel = null;

        try {
            // Mode "rw" creates the lock file if it is missing, and channel.lock() blocks until no
            // other process holds the lock.
            channel = (new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw")).getChannel();
            lock = channel.lock();
            return new ResourceHolder(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Errors are caught as well as IOExceptions. Any lock already taken is released and
            // the channel is closed, each on a best-effort basis, before null is returned.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException releaseError) {
                }
            }

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException closeError) {
                }
            }

            return null;
        }
    }

    public final String getStringByName(String name) {
        // Looks the name up among the string resources of the package stored in secondary.
        // getIdentifier returns 0 for an unknown name, which maps to null instead of a
        // Resources.NotFoundException.
        int identifier = ((Resources) primary).getIdentifier(name, "string", (String) secondary);
        return identifier == 0 ? null : ((Resources) primary).getString(identifier);
    }

    public final void unlock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public final void dispatchError(Object errorHandler) {
        ErrorRecord record = (ErrorRecord) primary;
        Throwable error = (Throwable) secondary;
        ErrorHandler handler = (ErrorHandler) errorHandler;
        // Reports the stored record's kind and target, together with the stored throwable, to the
        // handler passed in at dispatch time.
        handler.report((ErrorSource) record.kind, record.target, error);
    }


    public final List removeWorkSpecs(String workSpecId) {
        Checks.checkNotNullParameter(workSpecId, "workSpecId");
        // Collects the matches into a separate map first and removes them afterwards, so the
        // source map is not changed while it is being iterated. For example, keys whose ids are a,
        // a and b, called with "a", return the two a records in insertion order and leave only the
        // b record.
        synchronized (primary) {
            Map<WorkKey, WorkRecord> map = ((Map<WorkKey, WorkRecord>) secondary);
            Map<WorkKey, WorkRecord> results = new LinkedHashMap<>();
            for (Map.Entry<WorkKey, WorkRecord> entry : map.entrySet()) {
                if (Checks.areEqual(entry.getKey().id, workSpecId)) {
                    results.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkKey key : results.keySet()) {
                ((Map<?, ?>) secondary).remove(key);
            }
            return CollectionUtils.toList(results.values());
        }
    }

    public final WorkRecord removeTask(WorkKey workKey) {
        Checks.checkNotNullParameter(workKey, "id");
        synchronized (primary) {
            // Returns the removed record, or null when no record was stored for the key.
            return (WorkRecord) ((Map) secondary).remove(workKey);
        }
    }

    public final boolean containsTask(WorkKey workKey) {
        boolean _containsKey;
        synchronized (primary) {
            _containsKey = ((Map) secondary).containsKey(workKey);
        }
        return _containsKey;
    }

    public final WorkRecord getOrCreateTask(WorkKey workKey) {
        // Looks up and inserts under one lock, so two callers asking for the same key get the same
        // WorkRecord instance.
        synchronized (primary) {
            Map<WorkKey, WorkRecord> _map = (Map<WorkKey, WorkRecord>) secondary;
            WorkRecord _workRecord = _map.get(workKey);
            if (_workRecord == null) {
                _workRecord = new WorkRecord(workKey);
                _map.put(workKey, _workRecord);
            }
            return _workRecord;
        }
    }

    @Override
    public final void notifyComplete() {
        TaskDispatcher _primary1 = (TaskDispatcher) primary;
        TaskItem task1 = (TaskItem) secondary;
        // When notified of completion, adds the stored task to the dispatcher's scheduler.
        _primary1.scheduler.addTask(task1);
    }

    public ResourceHolder(Context context, int type) {
        // Any type other than 3 stores the Resources in primary and, in secondary, the app's
        // resource package name, found through a known string resource. Type 3 stores only the
        // context, for getCacheDirectory.
        if (type != 3) {
            Objects.requireNonNull(context, "null reference");
            primary = context.getResources();
            secondary = ((Resources) primary).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } else {
            secondary = context;
            primary = null;
        }
    }

    /**
     * Stores both objects unchanged. acquire passes the channel first and the lock second, which
     * is the order unlock expects.
     */
    public ResourceHolder(Object context, Object locked) {
        primary = context;
        secondary = locked;
    }

    // Lock object plus the map used by the work-record methods
    public ResourceHolder() {
        primary = new Object();
        secondary = new LinkedHashMap<>();
    }

    public ResourceHolder(TaskQueue queue) {
        secondary = queue;
    }

    /**
     * Stores the checker in primary, which isReady consults.
     */
    public ResourceHolder(TaskHandle handle, ReadyChecker checker) {
        secondary = handle;
        primary = checker;
    }

    public final boolean isReady() {
        return ((ReadyChecker) primary).checkReady();
    }

}
