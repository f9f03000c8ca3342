package shared;

import android.content.Context;
import android.content.Intent;

import app.assistant.ActionExecutor;
import app.assistant.BinaryAction;
import app.assistant.Errors;
import app.assistant.OpenAppActionExecutor;
import app.assistant.OpenBrowserLinkActionExecutor;
import app.assistant.OpenInstalledAppDeeplinkActionExecutor;
import app.assistant.ResultUtils;
import app.assistant.ToggleTetheringActionExecutor;
import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The bodies of the app functions that take one string, run on the proxies' dispatcher. $id picks
 * the body: 1 openBrowserLink, 2 openInstalledApp, 3 openInstalledAppDeeplink, 4
 * toggleAppFollowHead. Each hands the string to its action executor as "param1", the way the
 * app-actions receiver does, and answers the executor's outcome as an AssistantActionResult.
 */
public final class StringArgFunction extends SuspendLambda implements BinaryAction {
    public final AssistantAppFunctions functions;
    public final String value;
    public final int $id;
    public int label;

    public StringArgFunction(AssistantAppFunctions functions, String value, Continuation completion, int id) {
        super(2, completion);
        this.functions = functions;
        this.value = value;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new StringArgFunction(functions, value, completion, $id);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((StringArgFunction) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No body suspends, so only the first entry is valid.
        if (label != 0) {
            throw Errors.illegalResume();
        }
        ResultUtils.throwOnFailure(result);
        Context context = functions.appContext;
        ActionExecutor executor;
        switch ($id) {
            case 1:
                executor = new OpenBrowserLinkActionExecutor(context);
                break;
            case 2:
                executor = new OpenAppActionExecutor(context);
                break;
            case 3:
                executor = new OpenInstalledAppDeeplinkActionExecutor(context);
                break;
            case 4:
                executor = new ToggleTetheringActionExecutor(context);
                break;
            default:
                throw new IllegalArgumentException("No string function " + $id);
        }
        return AssistantAppFunctions.toActionResult(new Intent().putExtra("param1", value), executor);
    }
}
