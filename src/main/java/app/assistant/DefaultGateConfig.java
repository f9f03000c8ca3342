/*
 * Stateless GateConfig; DefaultGKs builds one through the int constructor.
 */
package app.assistant;

public final class DefaultGateConfig extends GateConfig {
    public DefaultGateConfig() {
    }

    public DefaultGateConfig(final int i) {
    }
}
