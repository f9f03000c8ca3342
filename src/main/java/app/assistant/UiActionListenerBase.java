package app.assistant;

/**
 * Told what happens to the shell's UI surfaces and layers: a surface event (eventName, with its
 * extra and the host that shows it), a surface closing, a layer event. Each does nothing unless
 * overridden.
 */
public abstract class UiActionListenerBase {
    public void onSurfaceEvent(String eventName, String extra, String hostId) {
    }

    public void onSurfaceCloseEvent(String hostId, String surfaceId, String developerIdNullable, String additionalArgJson) {
    }

    public void onLayerEvent(String eventName, String additionalArgJson) {
    }
}
