/*
 * QueryIdProvider that returns null for every query name; the int constructor ignores its
 * argument.
 */
package app.assistant;

public final class NoOpQueryIdProvider
implements QueryIdProvider {
    public NoOpQueryIdProvider() {
    }

    @Override
    public String getQueryId(String queryName) {
        return null;
    }

    public NoOpQueryIdProvider(int marker) {
    }
}
