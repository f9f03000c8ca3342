package app.assistant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/** ABI and packaging facts the SO loader needs. */
public final class SoAbiHelper {

    private SoAbiHelper() {
    }

    /** The device's ABIs, most preferred first. */
    public static String[] getSupportedAbis() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis == null ? new String[0] : abis;
    }

    /**
     * True when libraries can be loaded straight from the installed package instead of an
     * extracted copy: always for a system app (appType 2), otherwise when the package keeps its
     * native libraries unextracted (FLAG_EXTRACT_NATIVE_LIBS off).
     */
    public static boolean requiresDirectLoad(Context context, int appType) {
        if (appType == 2) {
            return true;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS) == 0;
    }
}
