package app.assistant;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Static helpers of the OS action executors: intent extras, parameter text and equality checks.
 */
public abstract class AppUtils {

    public static Bundle getIntentExtras(Intent intent) {
        return intent.getExtras();
    }

    /** A parameter value in lower case, so "ON" and "On" read as "on". */
    public static String normalizeValue(String value) {
        return value.toLowerCase(Locale.ROOT);
    }

    public static boolean areEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    /** True when the read setting value equals the expected boolean. */
    public static boolean checkAvailable(Object value, boolean expected) {
        return Objects.equals(value, expected);
    }

    /** A fixed-size list view of the array. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    // ---- failed results ----

    /** A failed result carrying a Throwable with the message. */
    public static ActionResult errorMessageResult(String message) {
        return new ActionResult(new Throwable(message));
    }

    public static ActionResult errorResult(Throwable error) {
        return new ActionResult(error);
    }

    public static ActionResult throwableResult(Throwable error) {
        return new ActionResult(error);
    }
}
