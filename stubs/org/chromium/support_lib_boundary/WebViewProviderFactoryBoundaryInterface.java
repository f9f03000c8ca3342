// Stand-in for the WebView support-library boundary (org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface, served by the WebView APK): the factory that hands out WebView's statics and names its supported features.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    /** The handler behind WebView's static calls, or null. */
    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
