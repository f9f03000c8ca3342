package app.assistant;

/** The touch settings of the view a node is shown in (Compose's ViewConfiguration). */
public final class ViewConfigurationInfo {
    /** The smallest size, in dp, a touch target is given (packed width and height). */
    public final PackedOffset touchTargetSize;

    public ViewConfigurationInfo(PackedOffset touchTargetSize) {
        this.touchTargetSize = touchTargetSize;
    }
}
