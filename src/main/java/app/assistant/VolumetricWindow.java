package app.assistant;

/**
 * One window open on the headset: its id, the app it belongs to, the app's name and size when
 * known (null otherwise), whether it is visible and whether it is the one the user looks at.
 */
public final class VolumetricWindow {
    public final int windowId;
    public final String packageName;
    public final String displayName;
    public final Number windowWidth;
    public final Number windowHeight;
    public final boolean isVisible;
    public final boolean isGazeWindow;

    public VolumetricWindow(int windowId, String packageName, String displayName, Number windowWidth,
            Number windowHeight, boolean isVisible, boolean isGazeWindow) {
        this.windowId = windowId;
        this.packageName = packageName;
        this.displayName = displayName;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.isVisible = isVisible;
        this.isGazeWindow = isGazeWindow;
    }
}
