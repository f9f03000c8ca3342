package app.assistant;

/** Where the children of a column sit across it. Declaration order START, CENTER, END fixes the ordinals. */
public enum HorizontalAlignment {
    START,
    CENTER,
    END
}
