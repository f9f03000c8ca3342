package app.assistant;

/** Settings of a scaffold: how its popup host treats popups. {@link #Default} shows them. */
public final class ScaffoldConfig {
    public static final ScaffoldConfig Default = new ScaffoldConfig(PopupHostMode.Default);

    private final PopupHostMode rlPopupHostMode;

    public ScaffoldConfig(PopupHostMode rlPopupHostMode) {
        this.rlPopupHostMode = rlPopupHostMode;
    }

    public final PopupHostMode getRlPopupHostMode$arvr_libraries_ocui_java_com_lorletix_ocui_compose_scaffold_scaffold() {
        return rlPopupHostMode;
    }
}
