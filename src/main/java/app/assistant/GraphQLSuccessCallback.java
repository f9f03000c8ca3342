/*
 * Adapts a QueryResultCallback to QueryCallback by passing each response to its onSuccess.
 */
package app.assistant;

public final class GraphQLSuccessCallback
implements QueryCallback {
    public final QueryResultCallback callback;

    public GraphQLSuccessCallback(QueryResultCallback queryResultCallback) {
        this.callback = queryResultCallback;
    }

    @Override
    public void onResponse(QueryResponse queryResponse) {
        this.callback.onSuccess(queryResponse);
    }
}
