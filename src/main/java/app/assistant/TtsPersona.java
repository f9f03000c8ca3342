package app.assistant;

/** A text-to-speech voice of the user: its id, its locale ("en_US") and whether the user chose it. */
public final class TtsPersona {
    public final String id;
    public final String locale;
    public final boolean selected;

    public TtsPersona(String id, String locale, boolean selected) {
        this.id = id;
        this.locale = locale;
        this.selected = selected;
    }
}
