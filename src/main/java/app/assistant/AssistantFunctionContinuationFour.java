/*
 * Carries the state of AssistantAppFunctionService.accessRunStringFunction across suspension.
 * Resuming it can surface FunctionExecutionException or InvalidParameterException from that call.
 */
package app.assistant;

import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctionService;
import kotlin.coroutines.Continuation;
import shared.FunctionExecutionException;
import shared.InvalidParameterException;

public final class AssistantFunctionContinuationFour extends ContinuationBase {
    public Object L$0;
    public int label;
    public Object result;
    public final AssistantAppFunctionService this$0;

    public AssistantFunctionContinuationFour(AssistantAppFunctionService assistantAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = assistantAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FunctionExecutionException, InvalidParameterException {
        this.result = obj;
        // The resumed value goes into result and the sign bit of label is set, then this
        // continuation is passed back so the restarted call sees label, L$0 and result.
        this.label |= Integer.MIN_VALUE;
        return AssistantAppFunctionService.accessRunStringFunction(this.this$0, this);
    }
}
