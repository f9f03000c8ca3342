/*
 * Stateless class; both constructors produce an object with no fields.
 */
package app.assistant;

public final class Placeholder {
    public Placeholder() {
    }

    public Placeholder(int i) {
    }
}
