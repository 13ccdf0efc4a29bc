package workspec;

/**
 * Names one run of a piece of work: the work's id and the generation of its spec.
 */
public final class WorkKey {
    public final String id;
    public final int generation;

    public WorkKey(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkKey)) {
            return false;
        }
        WorkKey key = (WorkKey) other;
        return generation == key.generation && id.equals(key.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkKey(id=" + id + ", generation=" + generation + ")";
    }
}
