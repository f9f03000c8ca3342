package app.assistant;

import java.util.List;

/**
 * One app function as the platform's AppSearch index describes it (schema
 * AppFunctionStaticMetadata): its id, the package that implements it, what it does, its
 * parameters and its response.
 */
public final class AppFunctionMetadata {
    /** Null when the function declares no response. */
    public final ResponseMetadata response;
    public final String functionId;
    public final String packageName;
    public final String description;
    public final String schemaCategory;
    /** ParameterMetadata, in declaration order. */
    public final List parameters;
    public final boolean enabledByDefault;

    public AppFunctionMetadata(ResponseMetadata response, String functionId, String packageName, String description,
            String schemaCategory, List parameters, boolean enabledByDefault) {
        this.response = response;
        this.functionId = functionId;
        this.packageName = packageName;
        this.description = description;
        this.schemaCategory = schemaCategory;
        this.parameters = parameters;
        this.enabledByDefault = enabledByDefault;
    }
}
