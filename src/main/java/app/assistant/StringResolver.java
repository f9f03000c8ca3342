package app.assistant;

import android.content.Context;

/** Gives the text a screen shows: a server-provided override when there is one, else the app's string. */
public class StringResolver {
    /** override when it is not null or empty, else the string resource resId. */
    public String resolve(Context context, int resId, String override) {
        if (override != null && override.length() != 0) {
            return override;
        }
        return context.getString(resId);
    }
}
