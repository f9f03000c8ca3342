package app.assistant;

import android.content.Intent;

/**
 * One OS action. The intent carries the action's parameters as extras ("param1", ...). The result
 * is kotlin.Unit.INSTANCE (or another value) on success, or an ActionResult holding the failure.
 */
public interface ActionExecutor {
    Object execute(Intent intent);
}
