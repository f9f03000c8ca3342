/* Stand-in for outside code (com.android.extensions.appfunctions.AppFunctionException, the app functions extension library's error of a function call): a code and a message. */
package com.android.extensions.appfunctions;

public final class AppFunctionException extends Exception {
    /** The target package has no function of that id. */
    public static final int ERROR_FUNCTION_NOT_FOUND = 1003;

    private final int errorCode;

    public AppFunctionException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
