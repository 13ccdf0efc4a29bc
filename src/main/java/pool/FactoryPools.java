/*
 * Builds object pools that fall back to a factory when empty and track whether each Poolable
 * instance is currently pooled. create wraps a thread-safe SynchronizedPool holding up to max idle
 * instances, with a resetter that does nothing. acquire and release flip the instance's
 * SimpleState.pooled flag. release also runs the resetter before handing the instance to the inner
 * pool.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    /**
     * Default resetter, which leaves released instances unchanged.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override // pool.FactoryPools.Resetter
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * max limits how many idle instances are kept, not how many can exist, because acquire creates
     * more on demand.
     */
    public static <T extends Poolable> Pools.Pool<T> create(int max, Factory<T> factory) {
        return new FactoryPool(new Pools.SynchronizedPool(max), factory, NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override // Pools.Pool
        public final T acquire() {
            T t = this.pool.acquire();
            if (t == null) {
                t = this.factory.create();
                // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            // Every Poolable must return a PoolState.SimpleState, or the cast on the next line
            // throws.
            if (t instanceof Poolable) {
                ((PoolState.SimpleState) ((Poolable) t).getPoolState()).pooled = false;
                return t;
            }
            return t;
        }

        // Resets an instance and hands it back to the pool.
        @Override // Pools.Pool
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.SimpleState) ((Poolable) instance).getPoolState()).pooled = true;
            }
            this.resetter.reset(instance);
            // Returns the inner pool's result. SynchronizedPool returns false and keeps nothing
            // when it is already full, and throws if the instance is already in it.
            return this.pool.release(instance);
        }
    }
}
