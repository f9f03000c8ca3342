package app.assistant;

/** The HTTP client the model loader's network service sends through. */
public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    public static HttpClient create() {
        return new HttpClient();
    }
}
