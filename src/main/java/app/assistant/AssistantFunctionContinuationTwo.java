/*
 * Carries the state of AssistantAppFunctionService.accessRunBooleanFunction across suspension.
 * Resuming it can surface FunctionExecutionException or InvalidParameterException from that call.
 */
package app.assistant;

import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctionService;
import kotlin.coroutines.Continuation;
import shared.FunctionExecutionException;
import shared.InvalidParameterException;

public final class AssistantFunctionContinuationTwo extends ContinuationBase {
    public Object L$0;
    public int label;
    public Object result;
    public final AssistantAppFunctionService this$0;

    public AssistantFunctionContinuationTwo(AssistantAppFunctionService assistantAppFunctionService, Continuation continuation) {
        super(continuation);
        this.this$0 = assistantAppFunctionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FunctionExecutionException, InvalidParameterException {
        this.result = obj;
        // Marks label with its sign bit without clearing its lower bits, then re-enters the
        // boolean-returning call with this continuation and the result just stored.
        this.label |= Integer.MIN_VALUE;
        return AssistantAppFunctionService.accessRunBooleanFunction(this.this$0, this);
    }
}
