package app.assistant;

/**
 * Composable lambdas kept in static fields (Compose's composableLambdaInstance). As with
 * {@link RememberRowKey}, the lambda is used as given; key names its declaration site.
 */
public final class KeyedComposableLambda {
    private KeyedComposableLambda() {
    }

    /** Returns lambda for the field's type. */
    @SuppressWarnings("unchecked")
    public static <T> T create(Object lambda, int key) {
        return (T) lambda;
    }
}
