/* Stand-in for outside code (android.app.appfunctions.AppFunctionException, API 36): android-all 15 lacks it. */
package android.app.appfunctions;

import android.os.Bundle;

/** An error of a function call: a code from the platform's list and a message. */
public final class AppFunctionException extends Exception {
    /** The caller passed an invalid or missing argument. */
    public static final int ERROR_INVALID_ARGUMENT = 1001;
    /** The function failed for a reason of its own. */
    public static final int ERROR_APP_UNKNOWN_ERROR = 3000;

    private final int errorCode;
    private final Bundle extras;

    public AppFunctionException(int errorCode, String errorMessage, Bundle extras) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public Bundle getExtras() {
        return extras;
    }
}
