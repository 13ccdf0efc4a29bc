package threadcontext;

import continuations.Continuation;

/**
 * A continuation resumed through a dispatcher: it wraps the continuation it resumes, and keeps
 * the count (or the one element) of its context's thread context elements.
 */
public interface DispatchedContinuation extends Continuation {

    Continuation getContinuation();

    Object getCountOrElement();
}
