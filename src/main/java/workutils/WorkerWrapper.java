package workutils;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * A worker being run, with the future its result is set on.
 */
public final class WorkerWrapper {
    public final ListenableWorker worker;
    public final SettableFuture<ListenableWorker.Result> result = SettableFuture.create();

    public WorkerWrapper(ListenableWorker worker) {
        this.worker = worker;
    }
}
