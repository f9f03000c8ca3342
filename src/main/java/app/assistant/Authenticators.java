package app.assistant;

/**
 * Answers a 401 (or, for a proxy, 407) response with a request that carries credentials, or null
 * to give up and hand the response to the caller. NONE always gives up.
 */
public interface Authenticators {
    Authenticators NONE = response -> null;

    Request2 authenticate(Response response);
}
