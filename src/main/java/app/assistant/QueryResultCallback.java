/*
 * Receives a query's result through onSuccess or its failure through onError.
 */
package app.assistant;

public interface QueryResultCallback {
    public void onSuccess(Object result);

    public void onError(Throwable error);
}
