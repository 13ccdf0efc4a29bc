package continuations;

import kotlin.coroutines.CoroutineContext;

/**
 * A suspended computation's continuation, seen without its type argument: resumeWith takes the
 * result as it is kept at run time (the value, or a failure made by kotlin.ResultKt.createFailure).
 */
public interface Continuation {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
