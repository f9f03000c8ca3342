package app.assistant;

/** What an assistant client registers with its runtime: the smart compose settings. */
public final class ClientRegistration {
    public final SmartComposeDefaults smartComposeDefaults;

    public ClientRegistration(SmartComposeDefaults smartComposeDefaults) {
        this.smartComposeDefaults = smartComposeDefaults;
    }
}
