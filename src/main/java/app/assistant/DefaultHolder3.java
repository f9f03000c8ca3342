/*
 * Final class with no fields; both constructors do nothing, and one ignores its int argument.
 */
package app.assistant;

public final class DefaultHolder3 {

    public DefaultHolder3() {
    }

    public DefaultHolder3(int i) {
    }
}
