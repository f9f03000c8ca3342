package app.assistant;

/**
 * An app the assistant can open: its package (or launch key), the name the user knows it by and
 * the "intent:" URI that launches it (null when there is none).
 */
public final class AppInfo {
    public final String packageName;
    public final String displayName;
    public final String launchIntentUri;

    public AppInfo(String packageName, String displayName, String launchIntentUri) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.launchIntentUri = launchIntentUri;
    }

    @Override
    public String toString() {
        return "AppInfo(packageName=" + packageName + ", displayName=" + displayName + ", launchIntentUri=" + launchIntentUri + ")";
    }
}
