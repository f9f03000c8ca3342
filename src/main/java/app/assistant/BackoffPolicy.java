package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * The interface of MetaAIService's binder for the clients in its own process (the NUX): the
 * binder is a {@link MetaAIBinder}, which hands over the service itself.
 */
public final class BackoffPolicy implements Function1 {
    public static final BackoffPolicy INSTANCE = new BackoffPolicy();

    private BackoffPolicy() {
    }

    @Override
    public Object invoke(Object binder) {
        return ((MetaAIBinder) binder).getService();
    }
}
