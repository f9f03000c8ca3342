package app.assistant;

import android.os.Handler;

/** Small helpers the code calls inline: a main-thread handler and a string built in two steps. */
public final class HelperCalls {
    private HelperCalls() {
    }

    /** A new Handler on the main looper. */
    public static Handler newMainHandler() {
        return StringUtil.newHandler();
    }

    /** A builder that starts with prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends value and then suffix to builder and returns the text: ("k", "a{", '}') gives "a{k}". */
    public static String appendAndFinish(String value, StringBuilder builder, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
