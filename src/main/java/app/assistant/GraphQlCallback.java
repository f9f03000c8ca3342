package app.assistant;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * What a GraphQL request does with its answer: onSuccess gets the response's data object; an
 * answer with errors, or a failed request, is logged.
 */
public final class GraphQlCallback {
    public static final String TAG = "ActivityLogGraphQLUtil";
    public final Function1 onSuccess;
    /** Gets the failure of a failed request, or null to only log it. */
    public final Function1 onFailure;

    public GraphQlCallback(Function1 onSuccess) {
        this(onSuccess, null);
    }

    public GraphQlCallback(Function1 onSuccess, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /** Handles the response body: passes its "data" on, unless it reports errors. */
    public final void onResponse(JSONObject response) {
        if (response.has("errors") || !response.has("data")) {
            onFailure(new IllegalStateException("GraphQL errors: " + response.optJSONArray("errors")));
            return;
        }
        this.onSuccess.invoke(response.optJSONObject("data"));
    }

    public final void onFailure(Throwable failure) {
        LoggerFacade.logErrorThrowable(TAG, "assistant_interaction_logs_graphql_fail", failure);
        if (this.onFailure != null) {
            this.onFailure.invoke(failure);
        }
    }
}
