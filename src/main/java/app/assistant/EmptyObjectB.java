/*
 * Stateless singleton; ElementFactory pairs it with EmptyObjectA in a PairState.
 */
package app.assistant;

public final class EmptyObjectB {
    public static final EmptyObjectB INSTANCE = new EmptyObjectB();
}
