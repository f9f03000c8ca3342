package app.assistant;

/** Where a typeahead candidate came from. */
public enum CandidateSource {
    MODEL,
    VANILLA_TRIE,
    SUPPLEMENTAL_DICT,
    USER_DICT,
    EMOJI
}
