/*
 * Interface with no methods; DEFAULT exposes the shared StreamRefDefault instance.
 */
package app.assistant;

public interface StreamRefProvider {
    public static final StreamRefDefault DEFAULT = StreamRefDefault.INSTANCE;
}
