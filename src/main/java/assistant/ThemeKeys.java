package assistant;

/** Which theme a theme value is read from. */
public enum ThemeKeys {
    /** The theme of the context given. */
    DEFAULT
}
