package app.assistant;

import android.content.Context;

/** The identity trusted-caller rules give an installed package. */
public final class Identity {
    private Identity() {
    }

    /** The package as the trusted-caller rules key it (with its signing identifiers read from the package manager). */
    public static AppPackage assistantPackageNames(Context context, String packageName) {
        return CallerInfo.of(context, packageName).getKey();
    }
}
