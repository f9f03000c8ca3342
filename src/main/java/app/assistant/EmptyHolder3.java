/*
 * Empty final class; both constructors do nothing, and the int argument is ignored.
 */
package app.assistant;

public final class EmptyHolder3 {
    public EmptyHolder3() {
    }

    public EmptyHolder3(int i) {
    }
}
