package app.assistant;

/** An HTTP request as built by RequestBuilder: URL, method, headers and optional body. */
public final class Request2 {
    public final HttpUrlHolder url;
    public final String method;
    public final HeaderSet headers;
    public final RequestBody body;

    public Request2(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
    }

    /** The value of the last header line of this name, or null. */
    public String header(String name) {
        return headers.get(name);
    }

    /** A builder that starts from this request. */
    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        builder.method = method;
        builder.headers = HeaderSet.copyHeaders(headers);
        builder.body = body;
        return builder;
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + '}';
    }
}
