package app.assistant;

/**
 * Sees each request of a client before it is sent and gives the one to send instead (the same one,
 * or one with more headers, say). An HttpClient applies those in its interceptors list in order.
 */
public interface RequestInterceptor {
    Request2 intercept(Request2 request);
}
