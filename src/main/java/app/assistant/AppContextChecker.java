package app.assistant;

import java.util.Arrays;

/** Tells what kind of app a typeahead request comes from. */
public final class AppContextChecker {
    /** The package of the headset's browser. */
    public static final String BROWSER_PACKAGE = "com.lorletix.browser";

    public final String appName;

    private AppContextChecker(String appName) {
        this.appName = appName;
    }

    public static AppContextChecker forApp(String appName) {
        return new AppContextChecker(appName);
    }

    /**
     * 1 when this app is one of the social apps named in the "social_app_contexts" preference (its
     * typing gets the emoji model), 0 otherwise.
     */
    public int getModelValue() {
        String list = AppPreferencesHolder.instance.preferences.getString("social_app_contexts", "");
        String[] apps = list == null ? new String[0] : list.split(",");
        Arrays.sort(apps);
        return isSocialApp(appName, apps) ? 1 : 0;
    }

    /** OCULUS_BROWSER for the browser's package (or a page of it), NONE otherwise. */
    public static BrowserType detectBrowser(String context) {
        return context != null && (context.equals(BROWSER_PACKAGE) || context.startsWith(BROWSER_PACKAGE + "/"))
                ? BrowserType.OCULUS_BROWSER : BrowserType.NONE;
    }

    /** Whether packageName is in sortedApps, which must be sorted. */
    public static boolean isSocialApp(String packageName, String[] sortedApps) {
        return packageName != null && !packageName.isEmpty() && Arrays.binarySearch(sortedApps, packageName) >= 0;
    }
}
