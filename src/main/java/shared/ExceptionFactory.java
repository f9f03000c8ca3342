package shared;

/**
 * Ends a path that must not be reached (after a call that always throws): throws a
 * NullPointerException. Callers write {@code throw ExceptionFactory.createAndThrow();} so the
 * compiler sees the path end.
 */
public final class ExceptionFactory {

    private ExceptionFactory() {
    }

    public static RuntimeException createAndThrow() {
        throw new NullPointerException();
    }
}
