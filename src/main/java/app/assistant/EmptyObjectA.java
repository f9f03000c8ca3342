/*
 * Stateless singleton; ElementFactory pairs it with EmptyObjectB in a PairState.
 */
package app.assistant;

public final class EmptyObjectA {
    public static final EmptyObjectA INSTANCE = new EmptyObjectA();
}
