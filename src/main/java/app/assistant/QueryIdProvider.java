/*
 * Looks up an ID for a named query; implementations may return null.
 */
package app.assistant;

public interface QueryIdProvider {
    public String getQueryId(String queryName);
}
