package pool;

import android.util.Log;

import q0.f_2;

public final class FactoryPools {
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
     * Instances from this pool are never reset on release, so callers must clear any leftover
     * state themselves.
     */
    public static <T extends Poolable> q0.d_2<T> create(int max, Factory<T> factory) {
        return new FactoryPool(new f_2(max), factory, NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements q0.d_2<T> {
        public final Factory<T> factory;
        public final q0.d_2<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(q0.d_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override // q0.d_2
        public final T b() {
            T t = this.pool.b();
            if (t == null) {
                t = this.factory.create();
                // Level 2 is Log.VERBOSE; the created class is logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            // Any Poolable must return a PoolState.SimpleState, or this cast throws
            // ClassCastException.
            if (t instanceof Poolable) {
                ((PoolState.SimpleState) ((Poolable) t).getPoolState()).pooled = false;
                return t;
            }
            return t;
        }

        // Resets an instance and hands it back to the pool.
        @Override // q0.d_2
        public final boolean a(T instance) {
            // The flag is set before the reset and before the hand-back, so it reads true whatever
            // the wrapped pool returns.
            if (instance instanceof Poolable) {
                ((PoolState.SimpleState) ((Poolable) instance).getPoolState()).pooled = true;
            }
            this.resetter.reset(instance);
            return this.pool.a(instance);
        }
    }
}
