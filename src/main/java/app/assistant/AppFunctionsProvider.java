package app.assistant;

import android.os.Bundle;

/** Runs app functions (the appfunction:// actions of the app-actions registry). */
public interface AppFunctionsProvider {
    /** Runs the function behind schemaId with the given parameters and returns its result. */
    Object execute(Bundle parameters, String schemaId, String actionType);
}
