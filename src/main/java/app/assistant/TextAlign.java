package app.assistant;

/** Horizontal alignment of a text block. */
public enum TextAlign {
    TEXT_START,
    CENTER,
    TEXT_END
}
