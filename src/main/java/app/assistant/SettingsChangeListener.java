package app.assistant;

/**
 * Told about the device settings provider: its connection coming and going, and which of its keys
 * changed.
 */
public interface SettingsChangeListener {
    void onConnectionEstablished();

    void onConnectionLost();

    void onChanged(String[] changedKeys);
}
