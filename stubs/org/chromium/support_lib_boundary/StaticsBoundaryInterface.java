// Stand-in for the WebView support-library boundary (org.chromium.support_lib_boundary.StaticsBoundaryInterface, served by the WebView APK): the static calls WebView offers; the app calls none here.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
