/*
 * Interface exposing HostConfigDefaults.INSTANCE as the shared DEFAULT.
 */
package app.assistant;

public interface HostConfig {
    HostConfigDefaults DEFAULT = HostConfigDefaults.INSTANCE;
}
