package app.assistant;

/**
 * Reflection helpers of the WebView boundary; its class loader is the one the boundary proxies
 * are defined in (WebViewFactoryBridge).
 */
public final class BoundaryReflectionHelper {
    private BoundaryReflectionHelper() {
    }
}
