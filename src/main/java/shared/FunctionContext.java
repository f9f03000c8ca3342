package shared;

import android.content.Context;

/** What a running app function may use of its host: the service's context. */
public final class FunctionContext {
    public final Context context;

    public FunctionContext(Context context) {
        this.context = context;
    }
}
