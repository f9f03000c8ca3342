/*
 * Copies out the application context of a non-null context and creates a handler with
 * HelperCalls.newMainHandler; a null context throws at construction.
 */
package app.assistant;

import android.content.Context;
import android.os.Handler;

public final class AppContextHandler {
    public final Context appContext;
    public final Handler mainHandler;

    public AppContextHandler(Context context) {
        if (context == null) {
            throw ValueHelpers.exceptionWith("context is null");
        }
        this.appContext = context.getApplicationContext();
        mainHandler = HelperCalls.newMainHandler();
    }
}
