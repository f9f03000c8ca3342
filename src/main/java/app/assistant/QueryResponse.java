package app.assistant;

import org.json.JSONObject;

/** The answer of a GraphQL query: the query's class and name, and the "data" object the server sent. */
public final class QueryResponse {
    public final Class queryClass;
    public final String queryName;
    public final JSONObject data;

    public QueryResponse(Class queryClass, String queryName, JSONObject data) {
        this.queryClass = queryClass;
        this.queryName = queryName;
        this.data = data;
    }

    @Override
    public String toString() {
        return queryName + ": " + data;
    }
}
