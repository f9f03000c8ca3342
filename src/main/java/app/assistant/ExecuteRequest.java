package app.assistant;

/** A request to run one function of a target package, its parameters typed by the function's spec. */
public final class ExecuteRequest {
    public final AppFunctionData parameters;
    public final String targetPackageName;
    public final String functionIdentifier;

    public ExecuteRequest(AppFunctionData parameters, String targetPackageName, String functionIdentifier) {
        Preconditions2.checkNotNullParameter(parameters, 0);
        Preconditions2.checkNotNullParameter(targetPackageName, 1);
        Preconditions2.checkNotNullParameter(functionIdentifier, 2);
        this.parameters = parameters;
        this.targetPackageName = targetPackageName;
        this.functionIdentifier = functionIdentifier;
    }
}
