/*
 * Implementers answer onGetAuthToken through the supplied OacrPromise; getUserId returns "" unless
 * overridden.
 */
package com.facebook.assistant.oacr;

import com.facebook.assistant.oacr.utils.OacrPromise;

public interface AuthProvider {

    public void onGetAuthToken ( OacrPromise auth );
    default String getUserId ( ) { return ""; }

}
