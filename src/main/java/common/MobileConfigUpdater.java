package common;

import android.content.Context;

import app.assistant.AppPreferencesHolder;
import app.assistant.LoggerFacade;

import com.facebook.auth.viewercontext.ViewerContext;

/**
 * Makes the assistant configuration the signed-in user's: it records whose configuration the
 * assistant preferences hold ("mobile_config_user_id"). A viewer context without a user (the empty
 * one, or user "0") cannot have a configuration: IllegalStateException.
 */
public final class MobileConfigUpdater {
    public static final String USER_KEY = "mobile_config_user_id";

    private MobileConfigUpdater() {
    }

    public static void update(Context context, ViewerContext viewerContext) {
        String userId = viewerContext == null ? null : viewerContext.userId;
        if (userId == null || userId.isEmpty() || "0".equals(userId)) {
            throw new IllegalStateException("No signed-in user for the mobile config");
        }
        LoggerFacade.logDebugFormat1(userId, "MobileConfigUpdater", "Updating mobile config for user %s");
        AppPreferencesHolder.instance.preferences.edit().putString(USER_KEY, userId).commit();
    }
}
