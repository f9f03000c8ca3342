/*
 * Holds the suspended state of ExecutableAppFunctionService.executeFunction. When resumed, it sets
 * the sign bit of label and re-enters that method with a null request.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class PlatformExecuteContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ExecutableAppFunctionService this$0;

    public PlatformExecuteContinuation(ExecutableAppFunctionService platformAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = platformAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored here before re-entry.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeFunction(null, this);
    }
}
