/* Stand-in for com.facebook.mobileconfig.MobileConfigUpdateOverridesTableCallback (the native MobileConfig manager's notice that the overrides file changed): the one call its implementers take. */
package com.facebook.mobileconfig;

public interface MobileConfigUpdateOverridesTableCallback {
    void onOverridesFileUpdated();
}
