/*
 * Message bus event carrying one enabled flag; OculusAssistantClient subscribes its voice-settings
 * callback to this type.
 */
package app.assistant;

public final class ClientEnabledEvent {
    public final boolean enabled;

    public ClientEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
