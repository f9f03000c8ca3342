package app.assistant;

import com.google.common.collect.ImmutableMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Runs a GraphQL query: a form POST (made by the request executor) of the document's persisted id
 * (doc_id, when the id provider knows it), the query's name (friendly_name) and its variables (none
 * here: "{}"), sent in the background. The success callback gets the answer's data; the error
 * handler gets a failed request, an answer other than 2xx, a body that is not JSON, or the errors
 * the server reported.
 */
public final class GraphQLQueryExecutor {
    public final RequestExecutor requestExecutor;
    public final QueryIdProvider queryIdProvider;

    public GraphQLQueryExecutor(RequestExecutor requestExecutor, QueryIdProvider queryIdProvider) {
        this.requestExecutor = requestExecutor;
        this.queryIdProvider = queryIdProvider;
    }

    public void execute(GraphQLErrorHandler errorHandler, QueryCallback callback, RequestParams requestParams) {
        HeaderSource params = (HeaderSource) requestParams;
        ImmutableMap.Builder<String, String> form = ImmutableMap.builder();
        String id = queryIdProvider.getQueryId(params.queryName);
        if (id != null) {
            form.put("doc_id", id);
        }
        form.put("friendly_name", params.queryName);
        form.put("variables", "{}");
        PreparedRequest prepared;
        try {
            prepared = requestExecutor.execute(requestParams, form.build(), ImmutableMap.of());
        } catch (RuntimeException e) {
            errorHandler.onError(e);
            return;
        }
        prepared.call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(PendingCall pendingCall, IOException iOException) {
                errorHandler.onError(iOException);
            }

            @Override
            public void onResponse(PendingCall pendingCall, Response response) {
                JSONObject answer;
                try {
                    String body = response.body.string();
                    if (!response.isSuccessful()) {
                        throw new IOException("GraphQL query " + params.queryName + " failed: HTTP " + response.code + " " + body);
                    }
                    answer = new JSONObject(body);
                } catch (IOException | JSONException e) {
                    errorHandler.onError(e);
                    return;
                }
                if (answer.has("errors")) {
                    errorHandler.onError(new IOException("GraphQL query " + params.queryName + " failed: " + answer.opt("errors")));
                    return;
                }
                callback.onResponse(new QueryResponse(params.queryClass, params.queryName, answer.optJSONObject("data")));
            }
        });
    }
}
