package app.assistant;

import android.util.Log;

/**
 * The shared logger of the network-state readers: debug and report lines go to the Android log
 * under the caller's tag.
 */
public final class ValidationReporter {
    private static final ValidationReporter INSTANCE = new ValidationReporter();

    private ValidationReporter() {
    }

    public static ValidationReporter getInstance() {
        return INSTANCE;
    }

    /** The shared reporter (the same as getInstance()). */
    public static ValidationReporter report() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void report(String tag, String message) {
        Log.i(tag, message);
    }
}
