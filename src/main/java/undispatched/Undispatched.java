package undispatched;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlinx.coroutines.CoroutineContextKt;

import continuations.Continuation;

/**
 * Finds the coroutine started undispatched (withContext on the same dispatcher) that completes a
 * continuation, which restores the thread context itself; kotlinx-coroutines' own search up the
 * continuation's stack frames.
 */
public final class Undispatched {

    private Undispatched() {
    }

    /**
     * The undispatched coroutine above the continuation, or null: also when the continuation keeps
     * no stack frames. kotlinx first asks the context for its undispatched marker, which it keeps
     * to itself; here the frames are searched whatever the context.
     */
    public static Object updateUndispatchedCompletion(Continuation continuation, CoroutineContext context) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        return CoroutineContextKt.undispatchedCompletion((CoroutineStackFrame) continuation);
    }
}
