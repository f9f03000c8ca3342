package app.assistant;

/** What shows an OCDialog: it applies the dialog's config to its view and shows the view. */
public interface DialogImplementation {
    void applyConfig(ButtonConfig config);

    void show();
}
