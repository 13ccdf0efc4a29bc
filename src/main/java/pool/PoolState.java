package pool;

/**
 * State a pooled object carries; FactoryPools flags it on acquire and release.
 */
public abstract class PoolState {

    public static final class SimpleState extends PoolState {
        public volatile boolean pooled;
    }
}
