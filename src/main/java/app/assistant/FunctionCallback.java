package app.assistant;

import androidx.appfunctions.service.AppFunctionServiceDelegate;

/** The context an app function runs in: the service delegate that invokes it. */
public final class FunctionCallback {
    public final AppFunctionServiceDelegate delegate;

    public FunctionCallback(AppFunctionServiceDelegate delegate) {
        this.delegate = delegate;
    }
}
