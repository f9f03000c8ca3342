/*
 * Empty type whose int constructor ignores the value and delegates to the no-argument one.
 */
package app.assistant;

public final class DefaultParams {
    public DefaultParams() {
    }

    public DefaultParams(int i) {
        this();
    }
}
