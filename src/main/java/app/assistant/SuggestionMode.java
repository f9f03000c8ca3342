package app.assistant;

/** How the suggestions are capitalized: not at all, the first letter of each, at a sentence start, or all. */
public enum SuggestionMode {
    NONE,
    WORD,
    SENTENCE,
    ALL
}
