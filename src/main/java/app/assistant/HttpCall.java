package app.assistant;

/** A call made with HttpCall.create: the same as one from HttpClientExecutor.newCall. */
public final class HttpCall extends HttpClientExecutor {
    private HttpCall(HttpClient client, Request2 request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }

    public static HttpCall create(HttpClient client, Request2 request, boolean forWebSocket) {
        return new HttpCall(client, request, forWebSocket);
    }
}
