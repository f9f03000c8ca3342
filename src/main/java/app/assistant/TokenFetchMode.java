package app.assistant;

/**
 * How an account token is fetched: PERFORMANCE looks in the secure store first and fetches (and
 * stores) only on a miss; RELIABILITY always fetches the latest from the account service.
 */
public enum TokenFetchMode {
    PERFORMANCE,
    RELIABILITY
}
