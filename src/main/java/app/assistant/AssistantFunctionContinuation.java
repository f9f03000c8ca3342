/*
 * Holds the suspended state of a call into
 * AssistantAppFunctionService.accessRunFunctionWithContext and restarts that call when resumed.
 */
package app.assistant;

import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctionService;
import kotlin.coroutines.Continuation;
import shared.FunctionExecutionException;

public final class AssistantFunctionContinuation extends ContinuationBase {
    public Object L$0;
    public int label;
    public Object result;
    public final AssistantAppFunctionService this$0;

    public AssistantFunctionContinuation(AssistantAppFunctionService assistantAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = assistantAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FunctionExecutionException {
        this.result = obj;
        // Keeps the lower bits of label and sets its sign bit after storing the resumed value,
        // then re-enters the service with this same object.
        this.label |= Integer.MIN_VALUE;
        return AssistantAppFunctionService.accessRunFunctionWithContext(this.this$0, this);
    }
}
