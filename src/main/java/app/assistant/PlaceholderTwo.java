/*
 * Empty class; both constructors do nothing and the int argument is ignored.
 */
package app.assistant;

public final class PlaceholderTwo {
    public PlaceholderTwo() {
    }

    public PlaceholderTwo(int i) {
    }
}
