package app.assistant;

/** Gets the answer of the has-guardian query and logs it; the last answer is kept. */
public final class HasGuardianCallback implements QueryResultCallback {
    public final SchemaGraphQLQuerier querier;
    /** The last response, or null. */
    public volatile Object lastResult;

    public HasGuardianCallback(SchemaGraphQLQuerier querier) {
        this.querier = querier;
    }

    @Override
    public void onSuccess(Object result) {
        lastResult = result;
        LoggerFacade.logDebugMessage("GraphQLManager", "fetchViewerHasGuardian succeeded: " + result);
    }

    @Override
    public void onError(Throwable error) {
        LoggerFacade.logErrorThrowable("GraphQLManager", "fetchViewerHasGuardian failed", error);
    }
}
