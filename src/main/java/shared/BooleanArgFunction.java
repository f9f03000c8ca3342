package shared;

import android.content.Intent;

import app.assistant.BinaryAction;
import app.assistant.Errors;
import app.assistant.ResultUtils;
import app.assistant.UpdatePassthroughExecutor;
import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The bodies of the app functions that take one boolean, run on the proxies' dispatcher. $id picks
 * the body; 1 is togglePassthrough, which hands the flag to its action executor as "param1" "on"
 * or "off", the way the app-actions receiver does, and answers the outcome as an
 * AssistantActionResult.
 */
public final class BooleanArgFunction extends SuspendLambda implements BinaryAction {
    public final AssistantAppFunctions functions;
    public final int $id;
    public final boolean value;
    public int label;

    public BooleanArgFunction(AssistantAppFunctions functions, Continuation completion, int id, boolean value) {
        super(2, completion);
        this.functions = functions;
        this.$id = id;
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new BooleanArgFunction(functions, completion, $id, value);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BooleanArgFunction) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw Errors.illegalResume();
        }
        ResultUtils.throwOnFailure(result);
        if ($id != 1) {
            throw new IllegalArgumentException("No boolean function " + $id);
        }
        return AssistantAppFunctions.toActionResult(new Intent().putExtra("param1", value ? "on" : "off"),
                new UpdatePassthroughExecutor(functions.appContext));
    }
}
