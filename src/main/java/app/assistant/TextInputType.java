package app.assistant;

/**
 * How a text field wants its input corrected: as the field says (DEFAULT), with no suggestions
 * (NO_SUGGESTIONS) or with auto-correction (AUTO_CORRECT); FlagComputer turns it into input-type
 * flags.
 */
public enum TextInputType {
    DEFAULT,
    NO_SUGGESTIONS,
    AUTO_CORRECT
}
