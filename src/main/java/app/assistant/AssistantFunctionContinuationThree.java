/*
 * Carries the state of AssistantAppFunctionService.accessRunLongFunction across suspension.
 * Resuming it can surface FunctionExecutionException or InvalidParameterException from that call.
 */
package app.assistant;

import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctionService;
import kotlin.coroutines.Continuation;
import shared.FunctionExecutionException;
import shared.InvalidParameterException;

public final class AssistantFunctionContinuationThree extends ContinuationBase {
    public Object L$0;
    public int label;
    public Object result;
    public final AssistantAppFunctionService this$0;

    public AssistantFunctionContinuationThree(AssistantAppFunctionService assistantAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = assistantAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FunctionExecutionException, InvalidParameterException {
        this.result = obj;
        // The sign bit is added to label while its lower bits stay, and this same object is handed
        // back to the long-returning call together with the stored result.
        this.label |= Integer.MIN_VALUE;
        return AssistantAppFunctionService.accessRunLongFunction(this.this$0, this);
    }
}
