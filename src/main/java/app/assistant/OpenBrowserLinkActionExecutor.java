/*
 * Opens the URL from an intent's "param1" extra in the browser package through a VIEW intent.
 * Success returns Unit. A missing extra returns a failure that wraps an IllegalArgumentException,
 * and an error while starting returns an ActionResult holding the exception.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

public final class OpenBrowserLinkActionExecutor implements ActionExecutor {
    public final Context context;

    public OpenBrowserLinkActionExecutor(Context context) {
        Preconditions2.checkParameterNotNull(context, 0);
        this.context = context;
    }

    @Override // app.assistant.ActionExecutor
    public Object execute(Intent intent) {
        Preconditions2.checkParameterNotNull(intent, 0);
        String stringExtra = intent.getStringExtra("param1");
        if (stringExtra == null) {
            LoggerFacade.logInfoMessage("OpenBrowserLinkActionExecutor", "No url provided");
            return Preconditions2.failure(ObjectFactories.illegalArgumentWith("No url provided"));
        }
        try {
            Context context = this.context;
            Intent newIntentWithAction = ObjectFactories.newIntentWithAction("android.intent.action.VIEW");
            newIntentWithAction.setPackage("com.lorletix.browser");
            newIntentWithAction.setFlags(268435456);
            // An empty URL still starts the browser, just with no data set.
            if (stringExtra.length() != 0) {
                newIntentWithAction.setData(Uri.parse(stringExtra));
            }
            context.startActivity(newIntentWithAction);
            return Unit.INSTANCE;
        } catch (Exception e) {
            LoggerFacade.logErrorThrowable("OpenBrowserLinkActionExecutor", "Error opening url", e);
            return new ActionResult(e);
        }
    }
}
