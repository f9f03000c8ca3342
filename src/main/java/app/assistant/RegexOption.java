package app.assistant;

/** An option of a regular expression (DefaultOptions: none). */
public interface RegexOption {
}
