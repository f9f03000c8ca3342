package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Decides which intents may be launched, bound, broadcast or received through it. Each authorize
 * method returns the intent (or intents) to use, or null when the intent is refused.
 */
public abstract class IntentScope {
    public final AssistantLog logger;
    public final IntentScopeSettings settings;

    public IntentScope(Defaults2 defaults, IntentScopeSettings settings) {
        Preconditions2.checkNotNullParameter(defaults, 0);
        this.logger = defaults.logger;
        this.settings = settings;
    }

    public abstract Intent authorizeActivityIntent(Context context, Intent intent, String logSessionId);

    public abstract Intent authorizeServiceIntent(Context context, Intent intent, String logSessionId);

    public abstract List authorizeBroadcastIntents(Context context, Intent intent, String logSessionId);

    public abstract Intent authorizeReceiverIntent(BroadcastReceiver receiver, Context context, Intent intent);

    public abstract IntentAccessLevel scopeType();

    public abstract boolean isPrivileged();

    /** A one-line description of an intent for the log: its action, component, package and data. */
    public static String describe(Intent intent) {
        if (intent == null) {
            return "null";
        }
        return "Intent{action=" + intent.getAction()
                + ", component=" + intent.getComponent()
                + ", package=" + intent.getPackage()
                + ", data=" + intent.getDataString() + "}";
    }
}
