/*
 * Runs a named GraphQL query and reports to a QueryResultCallback. executeQuery keys the request
 * by query name and client name and puts a request factory using the querier's HttpClient into a
 * holder. It then creates an executor with an asset-based query ID provider, or a null-returning
 * one when loading fails. The executor gets error and success adapters that both forward to the
 * same callback.
 */
package app.assistant;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;

public final class SchemaGraphQLQuerier {
    public final Context context;
    public final HttpClient callbackHandler;
    public final ScopedProvider primaryConfig$delegate;
    public final ScopedProvider secondaryConfig$delegate;

    public SchemaGraphQLQuerier(Context context) {
        super();
        this.context = context;
        this.primaryConfig$delegate = LazyFactory2.provideScoped(context, ContextKeys.PRIMARY_CONFIG_KEY);
        this.secondaryConfig$delegate = LazyValueFactory.provideValue(ContextKeys.SECONDARY_CONFIG_KEY);
        // One client per querier, reused by every executeQuery call on it.
        this.callbackHandler = new HttpClient();
    }

    /**
     * Static, with the querier passed in; a new holder, provider and executor are created for
     * every call.
     */
    public static final void executeQuery(RequestParams requestParams, QueryResultCallback queryResultCallback, SchemaGraphQLQuerier querier, String queryName) {
        HttpClient transport = querier.callbackHandler;
        String clientName = ClientInfo.NAME;
        QueryKey queryKey = new QueryKey(queryName, clientName);
        GraphQLRequestHolder requestHolder = new GraphQLRequestHolder();
        requestHolder.handler = new GraphQlRequestFactory(queryKey, transport);
        Context context = querier.context;
        GraphQLQueryExecutor queryExecutor;
        // Executor creation is serialized on the shared lock class.
        synchronized (QueryLock.class) {
            QueryIdProvider queryIdProvider;
            try {
                // Reading the assets can throw IOException or JSONException; either falls back to
                // the provider that returns null for every name.
                queryIdProvider = new AssetQueryIdProvider(context);
            } catch (IOException | JSONException e) {
                LoggerFacade.logWarnThrowable("OculusSchemaGraphQLQueryExecutor", "Failed to initialize query ID provider", e);
                queryIdProvider = new NoOpQueryIdProvider(0);
            }
            queryExecutor = new GraphQLQueryExecutor(requestHolder, queryIdProvider);
        }
        GraphQLSuccessCallback successCallback = new GraphQLSuccessCallback(queryResultCallback);
        // The error adapter goes first and the success adapter second, both wrapping the same
        // callback.
        queryExecutor.execute(new GraphQLErrorCallback(queryResultCallback), successCallback, requestParams);
    }
}
