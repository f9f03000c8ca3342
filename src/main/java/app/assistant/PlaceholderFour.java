/*
 * Empty class; both constructors do nothing and the int argument is ignored.
 */
package app.assistant;

public final class PlaceholderFour {
    public PlaceholderFour() {
    }

    public PlaceholderFour(int i) {
    }
}
