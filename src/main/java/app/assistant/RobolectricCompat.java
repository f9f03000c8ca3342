/*
 * Decides once, when the class loads, whether to create a RobolectricHelper by comparing
 * Build.FINGERPRINT with the exact string robolectric. Any other fingerprint, or a null one,
 * leaves the field null for callers to check.
 */
package app.assistant;

import android.os.Build;

public abstract class RobolectricCompat {
    // only set when running under Robolectric
    public static final RobolectricHelper robolectricHelper;

    static {
        String fingerprint = Build.FINGERPRINT;
        robolectricHelper = fingerprint != null && ValueChecks.requireNonNull(fingerprint).equals("robolectric") ? new RobolectricHelper() : null;
    }
}
