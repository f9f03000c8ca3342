package app.assistant;

/** The typeahead's input mode for a request: ordinary text, or a browser address. */
public enum InputMode {
    DEFAULT,
    BROWSER
}
