package app.assistant;

/** Header helpers for a RequestBuilder. */
public final class RequestHeaders {
    private RequestHeaders() {
    }

    /** Adds the header line name: value to the builder (other lines of the name stay). */
    public static RequestBuilder add(String name, String value, RequestBuilder builder) {
        return builder.addHeader(name, value);
    }
}
