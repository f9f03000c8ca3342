package app.assistant;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs persisted GraphQL documents (by document id) for one signed-in user: each request is a form
 * POST of doc_id, variables (JSON) and friendly_name to the GraphQL endpoint, and carries the
 * user's access token as "Authorization: OAuth &lt;token&gt;" (added by the HTTP client that
 * httpClientProvider gives). The answer's JSON goes to a GraphQlCallback.
 */
public final class GraphQlClient {
    public static final String GRAPHQL_URL = "https://graph.vr-platform.example/graphql";

    public final Context context;
    public final String accessToken;
    /** Gives the HTTP client of this user's requests (made once, on first use). */
    public final ScopedProvider httpClientProvider;
    private HttpClient httpClient;

    public GraphQlClient(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
        this.httpClientProvider = new ScopedProvider(this::httpClient);
    }

    private synchronized HttpClient httpClient() {
        if (httpClient == null) {
            List interceptors = new ArrayList();
            interceptors.add((RequestInterceptor) request -> accessToken == null || accessToken.isEmpty() ? request
                    : request.newBuilder().header("Authorization", "OAuth " + accessToken).build());
            HttpClient defaults = new HttpClient();
            httpClient = new HttpClient(defaults.proxySelector, defaults.protocols, interceptors,
                    defaults.networkInterceptors, defaults.connectionSpecs, defaults.socketFactory,
                    defaults.hostnameVerifier, defaults.authenticator, defaults.proxyAuthenticator,
                    defaults.certificatePinner, defaults.connectionPool, defaults.cookieJar, defaults.dispatcher,
                    defaults.dns, defaults.eventListenerFactory, defaults.connectTimeoutMillis,
                    defaults.readTimeoutMillis, defaults.writeTimeoutMillis);
        }
        return httpClient;
    }

    /** A new, empty variables object for a request of this client; callers add their variables. */
    public static JSONObject buildInput(GraphQlClient client) {
        return new JSONObject();
    }

    /**
     * Sends document docId with the variables through httpClient, in the background. The callback
     * gets the answer's JSON object, or the failure: an I/O error, an answer other than 2xx, or a
     * body that is not a JSON object.
     */
    public static void execute(GraphQlCallback callback, String docId, String friendlyName, HttpClient httpClient, JSONObject variables) {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        String formEncodeSet = " \"':;<=>@[]^`{}|/\\?#&!$(),~";
        CommonHelpers.addParsedSegment("doc_id", formEncodeSet, names);
        CommonHelpers.addParsedSegment(docId, formEncodeSet, values);
        CommonHelpers.addParsedSegment("variables", formEncodeSet, names);
        CommonHelpers.addParsedSegment(variables.toString(), formEncodeSet, values);
        if (friendlyName != null) {
            CommonHelpers.addParsedSegment("friendly_name", formEncodeSet, names);
            CommonHelpers.addParsedSegment(friendlyName, formEncodeSet, values);
        }
        Request2 request = new RequestBuilder().url(GRAPHQL_URL).method("POST", new FormContent(names, values)).build();
        HttpClientExecutor.newCall(httpClient, request, false).enqueue(new HttpCallback() {
            @Override
            public void onFailure(PendingCall pendingCall, IOException iOException) {
                callback.onFailure(iOException);
            }

            @Override
            public void onResponse(PendingCall pendingCall, Response response) {
                String body;
                try {
                    body = response.body.string();
                } catch (IOException e) {
                    callback.onFailure(e);
                    return;
                }
                if (!response.isSuccessful()) {
                    callback.onFailure(new IOException("GraphQL request " + docId + " failed: HTTP " + response.code + " " + body));
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onResponse(json);
            }
        });
    }
}
