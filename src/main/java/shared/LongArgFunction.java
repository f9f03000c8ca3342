package shared;

import android.content.Intent;

import app.assistant.BinaryAction;
import app.assistant.Errors;
import app.assistant.OpenMediaInHorizonTVActionExecutor;
import app.assistant.ResultUtils;
import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The bodies of the app functions that take one long, run on the proxies' dispatcher. $id picks
 * the body; 6 is openMediaInHorizonTV, which hands the id to its action executor as "param1", the
 * way the app-actions receiver does, and answers the outcome as an AssistantActionResult.
 */
public final class LongArgFunction extends SuspendLambda implements BinaryAction {
    public final AssistantAppFunctions functions;
    public final int $id;
    public final long value;
    public int label;

    public LongArgFunction(AssistantAppFunctions functions, Continuation completion, int id, long value) {
        super(2, completion);
        this.functions = functions;
        this.$id = id;
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new LongArgFunction(functions, completion, $id, value);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((LongArgFunction) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw Errors.illegalResume();
        }
        ResultUtils.throwOnFailure(result);
        if ($id != 6) {
            throw new IllegalArgumentException("No long function " + $id);
        }
        return AssistantAppFunctions.toActionResult(new Intent().putExtra("param1", value),
                new OpenMediaInHorizonTVActionExecutor(functions.appContext));
    }
}
