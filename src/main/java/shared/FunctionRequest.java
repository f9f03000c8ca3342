package shared;

import app.assistant.AppFunctionData;

/**
 * A request to run one app function: its identifier and its parameters. The service's
 * executeFunction receives it from the platform request.
 */
public final class FunctionRequest {
    public final String functionIdentifier;
    public final AppFunctionData params;

    public FunctionRequest(String functionIdentifier, AppFunctionData params) {
        this.functionIdentifier = functionIdentifier;
        this.params = params;
    }
}
