package app.assistant;

/**
 * A text-to-speech voice of the user: its id, its locale ("en_US"), the name and description shown
 * for it, the URL of its sample, and whether the user chose it.
 */
public final class TtsPersona {
    public final String id;
    public final String locale;
    public final String name;
    public final String description;
    public final String sampleUrl;
    public final boolean selected;

    public TtsPersona(String id, String locale, String name, String description, String sampleUrl, boolean selected) {
        this.id = id;
        this.locale = locale;
        this.name = name;
        this.description = description;
        this.sampleUrl = sampleUrl;
        this.selected = selected;
    }
}
