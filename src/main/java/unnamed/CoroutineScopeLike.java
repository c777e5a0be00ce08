package unnamed;

/**
 * A continuation: where a suspended computation resumes with its result (a value, or a
 * FailureResult holding the error).
 */
public interface CoroutineScopeLike {
    Context2 getContext();

    void resumeWith(Object result);
}
