/*
 * Stateless token with a shared INSTANCE built through the int constructor.
 */
package app.assistant;

public final class EmptyToken {
    public static final EmptyToken INSTANCE = new EmptyToken(0);

    public EmptyToken() {
    }

    public EmptyToken(int i) {
    }
}
