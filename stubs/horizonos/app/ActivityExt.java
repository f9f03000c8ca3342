/* Stand-in for outside code (horizonos.app.ActivityExt): the headset OS's activity extensions. */
package horizonos.app;

import android.app.Activity;
import android.os.IBinder;

import horizonos.view.VolumetricWindowToken;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The volumetric window of an activity: the OS gives one to an activity shown in a volumetric
 * window. Here the host sets it ({@link #setVolumetricWindowToken}); an activity without one gets
 * null.
 */
public final class ActivityExt {
    private static final Map<Activity, VolumetricWindowToken> tokens = new WeakHashMap<>();

    private ActivityExt() {
    }

    public static synchronized VolumetricWindowToken getVolumetricWindowToken(Activity activity) {
        return tokens.get(activity);
    }

    /** The binder of the activity's volumetric window token, or null. */
    public static synchronized IBinder getVolumetricToken(Activity activity) {
        VolumetricWindowToken token = tokens.get(activity);
        return token == null ? null : token.token;
    }

    /** Host state: the activity is shown in the volumetric window of this token. */
    public static synchronized void setVolumetricWindowToken(Activity activity, VolumetricWindowToken token) {
        tokens.put(activity, token);
    }
}
