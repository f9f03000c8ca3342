/*
 * Empty class; both constructors do nothing and the int argument is ignored.
 */
package app.assistant;

public final class PlaceholderThree {
    public PlaceholderThree() {
    }

    public PlaceholderThree(int i) {
    }
}
