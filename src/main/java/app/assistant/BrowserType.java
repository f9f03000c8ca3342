package app.assistant;

/** Which browser, if any, a typeahead request came from. */
public enum BrowserType {
    OCULUS_BROWSER,
    NONE
}
