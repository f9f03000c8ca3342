/*
 * Holds the suspended state of an ExtensionAppFunctionService call and re-enters executeFunction
 * when resumed.
 */
package app.assistant;

import androidx.appfunctions.service.ExtensionAppFunctionService;
import kotlin.coroutines.Continuation;

public final class ExtensionExecuteContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ExtensionAppFunctionService this$0;

    public ExtensionExecuteContinuation(ExtensionAppFunctionService extensionAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = extensionAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The service is cast to ExecutableAppFunctionService, so a service that is not one fails
        // with a ClassCastException. Null is passed for the request.
        return ((ExecutableAppFunctionService) this.this$0).executeFunction(null, this);
    }
}
