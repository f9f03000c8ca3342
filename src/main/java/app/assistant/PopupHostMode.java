package app.assistant;

/** How a popup host treats its popups; a host starts in {@link #Default}. */
public enum PopupHostMode {
    /** Popups are composed and shown. */
    Default(true);

    private final boolean shouldShowPopups;

    PopupHostMode(boolean shouldShowPopups) {
        this.shouldShowPopups = shouldShowPopups;
    }

    /** True when the host composes the content of its popups. */
    public final boolean getShouldShowPopups() {
        return this.shouldShowPopups;
    }
}
