/*
 * Class with no state; both constructors do nothing, and the int one ignores its argument.
 */
package app.assistant;

public final class Defaults3 {
    public Defaults3() {
    }

    public Defaults3(int marker) {
    }
}
