package shared;

import app.assistant.AppFunctionData;

/**
 * Converts one serializable type to and from AppFunctionData. The code generator writes one per
 * type, named "$" + the type's simple name + "Factory" in the type's package.
 */
public interface AppFunctionFactory {
    AppFunctionData toAppFunctionData(Object value);

    Object fromAppFunctionData(AppFunctionData data);
}
