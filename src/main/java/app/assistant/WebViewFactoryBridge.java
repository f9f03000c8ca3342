/*
 * Adapts a WebView support-library provider factory to BoundaryProvider. The factory hands back
 * the statics as a raw InvocationHandler, which is wrapped in a dynamic proxy implementing
 * StaticsBoundaryInterface. Supported feature names pass straight through from the factory.
 */
package app.assistant;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Implementation of {@link BoundaryProvider} backed by {@link WebViewProviderFactoryBoundaryInterface}.
 */
public final class WebViewFactoryBridge implements BoundaryProvider {

    public final WebViewProviderFactoryBoundaryInterface factory;

    public WebViewFactoryBridge(WebViewProviderFactoryBoundaryInterface factory) {
        this.factory = factory;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        InvocationHandler staticsHandler = factory.getStatics();
        Object staticsObj;
        // A null handler gives a null proxy, and Class.cast then returns null instead of throwing.
        if (staticsHandler == null) {
            staticsObj = null;
        } else {
            // The proxy is defined in the class loader of BoundaryReflectionHelper, so
            // StaticsBoundaryInterface must be visible from that loader.
            ClassLoader loader = BoundaryReflectionHelper.class.getClassLoader();
            Class<?>[] ifaces = {StaticsBoundaryInterface.class};
            staticsObj = Proxy.newProxyInstance(loader, ifaces, staticsHandler);
        }
        return StaticsBoundaryInterface.class.cast(staticsObj);
    }

    @Override
    public String[] getSupportedFeatures() {
        return factory.getSupportedFeatures();
    }
}
