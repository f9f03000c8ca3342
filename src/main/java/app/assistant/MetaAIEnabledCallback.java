package app.assistant;

/** Gets the outcome of the assistant-enabled notification mutation and logs it. */
public final class MetaAIEnabledCallback implements QueryResultCallback {
    public final SchemaGraphQLQuerier querier;

    public MetaAIEnabledCallback(SchemaGraphQLQuerier querier) {
        this.querier = querier;
    }

    @Override
    public void onSuccess(Object result) {
        LoggerFacade.logDebugMessage("GraphQLManager", "Mvan assistant-enabled notification sent");
    }

    @Override
    public void onError(Throwable error) {
        LoggerFacade.logErrorThrowable("GraphQLManager", "Mvan assistant-enabled notification failed", error);
    }
}
