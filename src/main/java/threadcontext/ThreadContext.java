package threadcontext;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * The thread-local state a coroutine context's thread context elements install on the thread that
 * runs the coroutine, and take off again, through kotlinx-coroutines' own functions.
 */
public final class ThreadContext {

    /** What updateThreadContext gives when the context has no thread context element. */
    public static final Object NO_THREAD_ELEMENTS = ThreadContextKt.NO_THREAD_ELEMENTS;

    private ThreadContext() {
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
