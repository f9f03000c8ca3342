package app.assistant;

/** What a token lookup in the secure store found: the token, nothing, or an error. */
public enum CacheResult {
    CACHE_HIT,
    CACHE_MISS,
    CACHE_ERROR
}
