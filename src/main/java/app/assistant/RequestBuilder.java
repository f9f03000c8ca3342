package app.assistant;

import java.util.Locale;

/**
 * Builds a Request2. The fields are written directly by some callers (headers is replaced by a copy
 * of a HeaderSet); the method defaults to GET.
 */
public final class RequestBuilder {
    public HttpUrlHolder url;
    public String method = "GET";
    public HeadersBuilder headers = new HeadersBuilder();
    public RequestBody body;

    /**
     * Sets the URL from text; "ws:" and "wss:" become "http:" and "https:". Throws
     * IllegalArgumentException when it is not an http or https URL.
     */
    public RequestBuilder url(String url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        return url(HttpUrlHolder.get(url));
    }

    public RequestBuilder url(HttpUrlHolder url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        this.url = url;
        return this;
    }

    /** Adds a header line; other lines of the same name stay. */
    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    /** Sets a header line, replacing any of the same name. */
    public RequestBuilder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    /**
     * Sets the method and body. POST, PUT, PATCH (and the other methods that carry one) need a body;
     * GET and HEAD must not have one.
     */
    public RequestBuilder method(String method, RequestBody body) {
        if (method == null) {
            throw new NullPointerException("method == null");
        }
        if (method.isEmpty()) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        String upper = method.toUpperCase(Locale.US);
        if (body != null && (upper.equals("GET") || upper.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        if (body == null && (upper.equals("POST") || upper.equals("PUT") || upper.equals("PATCH")
                || upper.equals("PROPPATCH") || upper.equals("REPORT"))) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        this.method = method;
        this.body = body;
        return this;
    }

    public RequestBuilder get() {
        return method("GET", null);
    }

    public RequestBuilder post(RequestBody body) {
        return method("POST", body);
    }

    /** Throws IllegalStateException when no URL was set. */
    public Request2 build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new Request2(this);
    }
}
