package app.assistant;

import java.util.Arrays;

/**
 * The features that the installed WebView says it supports, by internal name. No WebView support
 * library reports any here (no WebView provider is loaded), so the list stays empty and every
 * feature reads as unsupported.
 */
public final class FeatureFlags2 {
    public static volatile String[] webViewFeatures = new String[0];

    private FeatureFlags2() {
    }

    public static boolean isEnabled(String internalName) {
        return Arrays.asList(webViewFeatures).contains(internalName);
    }
}
