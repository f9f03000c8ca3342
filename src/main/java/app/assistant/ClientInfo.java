package app.assistant;

/** How the app names itself to the GraphQL server (its User-Agent there). */
public final class ClientInfo {
    public static final String NAME = "com.lorletix.assistant";

    private ClientInfo() {
    }
}
