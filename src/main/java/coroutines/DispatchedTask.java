package coroutines;

/**
 * A task that resumes a continuation on its dispatcher: takeState takes the state to resume with,
 * which holds either a failure (getExceptionalResult) or a value (getSuccessfulResult).
 */
public interface DispatchedTask {

    Object takeState();

    Throwable getExceptionalResult(Object state);

    Object getSuccessfulResult(Object state);
}
