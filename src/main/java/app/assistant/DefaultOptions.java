/*
 * A stateless RegexOption; both constructors do nothing and ignore the int argument.
 */
package app.assistant;

public final class DefaultOptions implements RegexOption {
    public DefaultOptions() {
    }

    public DefaultOptions(int i) {
    }
}
