/* Stand-in for outside code (com.facebook.common.stringformat.StringFormatUtil): not available from a served package. */
package com.facebook.common.stringformat;

import java.util.Locale;

/** String.format with a fixed locale, so numbers read the same whatever the device locale. */
public class StringFormatUtil {

    public static String formatStrLocaleSafe(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
