/*
 * Stateless class; both constructors produce an object with no fields.
 */
package app.assistant;

public final class Filler {
    public Filler() {
    }

    public Filler(int i) {
    }
}
