/*
 * Adapts a QueryResultCallback to GraphQLErrorHandler by passing each error straight to its
 * onError.
 */
package app.assistant;

public final class GraphQLErrorCallback
implements GraphQLErrorHandler {
    public final QueryResultCallback callback;

    public GraphQLErrorCallback(QueryResultCallback queryResultCallback) {
        this.callback = queryResultCallback;
    }

    @Override
    public void onError(Throwable throwable) {
        this.callback.onError(throwable);
    }
}
