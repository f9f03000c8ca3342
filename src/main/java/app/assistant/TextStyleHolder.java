package app.assistant;

/** The text style being built for a Garvoria text node; alignment starts at TEXT_START. */
public final class TextStyleHolder {
    public TextAlign textAlign = TextAlign.TEXT_START;
}
