package app.assistant;

/**
 * Composable lambdas passed down as content. The lambda is used as given, so it always sees the
 * values it captured on this pass; a changed lambda instance makes the callee compose again.
 */
public final class RememberRowKey {
    private RememberRowKey() {
    }

    /** Returns lambda for the call site's parameter type; key names the lambda's call site. */
    @SuppressWarnings("unchecked")
    public static <T> T remember(Composer composer, Object lambda, int key) {
        return (T) lambda;
    }

    public static <T> T rememberLambda(Composer composer, Object lambda, int key) {
        return remember(composer, lambda, key);
    }
}
