package shared;

import android.app.appfunctions.AppFunctionException;

/** The request names no known function or lacks a parameter (platform code ERROR_INVALID_ARGUMENT). */
public final class InvalidParameterException extends FunctionFailure {
    public InvalidParameterException(String message) {
        super(AppFunctionException.ERROR_INVALID_ARGUMENT, message);
    }
}
