/*
 * Stateless class whose two constructors do nothing; the int argument is ignored.
 */
package app.assistant;

public final class EmptyHolder5 {
    public EmptyHolder5() {}

    public EmptyHolder5(int i) {}
}
