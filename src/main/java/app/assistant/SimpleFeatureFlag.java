package app.assistant;

/** A WebView feature that only the WebView itself provides (no framework API stands for it). */
public abstract class SimpleFeatureFlag extends FeatureFlag {
    public SimpleFeatureFlag(String publicName, String internalName) {
        super(publicName, internalName);
    }
}
