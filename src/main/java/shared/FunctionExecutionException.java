package shared;

import android.app.appfunctions.AppFunctionException;

/** The function ran and failed (platform code ERROR_APP_UNKNOWN_ERROR). */
public final class FunctionExecutionException extends FunctionFailure {
    public FunctionExecutionException(String message) {
        super(AppFunctionException.ERROR_APP_UNKNOWN_ERROR, message);
    }
}
