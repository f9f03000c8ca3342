package app.assistant;

/** One app of the app registry, with the store it is kept in. */
public class AppRecord {
    public final AppRegistryStore registry;
    public final String appId;

    public AppRecord(AppRegistryStore registry, String appId) {
        this.registry = registry;
        this.appId = appId;
    }
}
