/*
 * Holds the wake word body lambda, wrapped with a fixed key by KeyedComposableLambda.
 */
package app.assistant;

public abstract class WakeWordSingletons {
    public static BinaryAction bodyContent = KeyedComposableLambda.create(WakeWordBodyContent.INSTANCE, -2125798281);
}
