package app.assistant;

import android.content.Context;

/** Provides the context it was made with to whoever it is handed to. */
public final class AppContextProvider {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }
}
