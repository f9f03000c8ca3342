package shared;

import android.app.appfunctions.ExecuteAppFunctionResponse;

/** What an app function answers; FunctionResult is the successful kind. */
public abstract class FunctionOutput {
    /** The platform form of this answer, as the system hands it back to the caller. */
    public abstract ExecuteAppFunctionResponse toPlatformResponse();
}
