/* Stand-in for com.facebook.mobileconfig.factory.MobileConfigUpdateConfigsCallback (the native MobileConfig manager's notice that a config fetch over the network ended): the one call its implementers take. */
package com.facebook.mobileconfig.factory;

public interface MobileConfigUpdateConfigsCallback {
    /** A config fetch over the network ended; true when it succeeded. */
    void onNetworkComplete(boolean succeeded);
}
