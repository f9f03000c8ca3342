package app.assistant;

/** How a suggestion index folds the case of the words it holds. */
public enum CaseMode {
    LOWER_CASE,
    AS_IS
}
