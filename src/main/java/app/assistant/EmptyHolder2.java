/*
 * Holds no state, and both of its constructors do nothing; the int argument is ignored.
 */
package app.assistant;

public final class EmptyHolder2 {

    public EmptyHolder2() {
    }

    public EmptyHolder2(int i) {
    }
}
