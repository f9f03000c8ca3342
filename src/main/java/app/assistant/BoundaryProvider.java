package app.assistant;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

/**
 * Minimal contract for the WebView support-library boundary provider.
 */
public interface BoundaryProvider {

    /**
     * The bridge returns null when the factory exposes no statics.
     */
    StaticsBoundaryInterface getStatics();

    /**
     * The array comes from the provider unchanged.
     */
    String[] getSupportedFeatures();
}
