package app.assistant;

import android.content.Context;

/** Makes the service with the given id (AppServiceIds) for a context, reading its state now. */
public final class AppServices {
    private AppServices() {
    }

    public static Object get(Context context, int id) {
        switch (id) {
            case AppServiceIds.CONTEXT_SETTINGS:
                return new ContextSettings(context);
            default:
                throw new IllegalArgumentException("Unknown app service: " + id);
        }
    }
}
