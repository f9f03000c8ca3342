package shared;

import android.app.appfunctions.AppFunctionException;
import android.os.Bundle;

/**
 * An app function's error, with the platform error code that tells the caller its kind. Unchecked,
 * as in the Kotlin code it comes from.
 */
public class FunctionFailure extends RuntimeException {
    public final int errorCode;

    public FunctionFailure(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** The platform form of this error, as the system hands it back to the caller. */
    public final AppFunctionException toPlatformException() {
        return new AppFunctionException(errorCode, getMessage(), Bundle.EMPTY);
    }
}
