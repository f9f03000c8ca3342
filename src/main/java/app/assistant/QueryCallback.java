package app.assistant;

/** Gets the answer of a GraphQL query that succeeded. */
public interface QueryCallback {
    void onResponse(QueryResponse queryResponse);
}
