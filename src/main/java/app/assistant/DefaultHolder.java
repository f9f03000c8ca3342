/*
 * Interface constant: every implementer shares ConfigKey.KEY_SET as defaultValue.
 */
package app.assistant;

public interface DefaultHolder {
    ConfigKey defaultValue = ConfigKey.KEY_SET;
}
