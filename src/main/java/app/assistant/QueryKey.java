/*
 * Pairs a query name with a client name to identify requests for GraphQlRequestFactory.
 */
package app.assistant;

public final class QueryKey {
    public final String queryName;
    public final String clientName;

    public QueryKey(String queryName, String clientName) {
        this.queryName = queryName;
        this.clientName = clientName;
    }
}
