/*
 * Holds the suspended state of AssistantAppFunctionService.executeFunction and re-enters that
 * method when resumed.
 */
package app.assistant;

import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctionService;
import kotlin.coroutines.Continuation;

public final class ExecuteFunctionContinuation extends ContinuationBase {
    public Object L$0;
    public int label;
    public Object result;
    public final AssistantAppFunctionService this$0;

    public ExecuteFunctionContinuation(AssistantAppFunctionService assistantAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = assistantAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the request and this object as the continuation, after setting
        // the sign bit of label.
        return this.this$0.executeFunction(null, this);
    }
}
