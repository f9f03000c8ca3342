/*
 * Shared singleton helper that gets the context's package name through ArPackageCache and reports
 * whether it matches either of two fixed shell package names.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.EmptyChecks;
import app.assistant.Preconditions;
import app.assistant.ArPackageCache;

import android.content.Context;

public final class UIComponentsUtils {
    public static final UIComponentsUtils INSTANCE = new UIComponentsUtils(0);

    public final boolean isUserInShell(Context contextParameter) {
        Preconditions.checkParameter(contextParameter, 0);
        String packageName = ArPackageCache.getPackageName(contextParameter);
        // A null package name gives false; otherwise only the two literal names, compared through
        // EmptyChecks.equalsString, give true.
        return packageName != null && (EmptyChecks.equalsString(packageName, "com.lorletix.vrshell") || EmptyChecks.equalsString(packageName, "com.lorletix.shellenv"));
    }

    public UIComponentsUtils() {
    }

    public UIComponentsUtils(int marker) {
    }
}
