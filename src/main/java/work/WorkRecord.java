package work;

import workspec.WorkKey;

/**
 * The record kept for one started run of a piece of work, named by its key.
 */
public final class WorkRecord {
    public final WorkKey id;

    public WorkRecord(WorkKey id) {
        this.id = id;
    }
}
