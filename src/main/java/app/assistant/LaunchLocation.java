/*
 * Distinguishes INTERNAL from EXTERNAL launch locations. No behavior is attached to either value.
 */
package app.assistant;

public enum LaunchLocation {
    INTERNAL,
    EXTERNAL;

    private LaunchLocation() {
    }
}
