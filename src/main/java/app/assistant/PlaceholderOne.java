/*
 * Empty class; both constructors do nothing and the int argument is ignored.
 */
package app.assistant;

public final class PlaceholderOne {
    public PlaceholderOne() {
    }

    public PlaceholderOne(int i) {
    }
}
