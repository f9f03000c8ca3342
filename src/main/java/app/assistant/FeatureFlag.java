package app.assistant;

/**
 * A WebView feature: the name apps ask for (publicName) and the name the WebView reports it under
 * (internalName). It is available when the WebView reports it (FeatureFlags2).
 */
public abstract class FeatureFlag {
    public final String publicName;
    public final String internalName;

    public FeatureFlag(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public boolean isAvailable() {
        return FeatureFlags2.isEnabled(internalName);
    }
}
