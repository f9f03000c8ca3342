/*
 * Reads assistant settings from two SharedPreferences providers: the server-endpoint override from
 * prefs and a guardian flag from mvanPrefs.
 */
package app.assistant;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class AssistantPrefsReader {
    public final ScopedProvider mvanPrefs = LazyValueFactory.createLazy(ContextKeys.mvanPrefsKey);
    public final ScopedProvider prefs = LazyValueFactory.createLazy(ContextKeys.prefsKey);

    /**
     * Resolves the reader from the holder, then takes its prefs provider's value; the holder must
     * yield an AssistantPrefsReader or the cast fails.
     */
    public static SharedPreferences getPrefs(LoggerHolder holder) {
        return (SharedPreferences) ((AssistantPrefsReader) holder.get()).prefs.delegate.get();
    }

    /**
     * Matches the stored string against each constant's name() exactly, so "STAGING" gives
     * STAGING, while "staging", an unknown name or a missing key all fall back to PRODUCTION.
     */
    public final ServerEndpoint getServerEndpoint() {
        String string = ((SharedPreferences) ScopedProvider.getValue(this.prefs)).getString("overrideServerEndpoint", null);
        Iterator it = java.util.Arrays.asList(ServerEndpoint.values()).iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Preconditions2.areEqual(((ServerEndpoint) found).name(), string)) {
                break;
            }
        }
        ServerEndpoint entry = (ServerEndpoint) found;
        return entry == null ? ServerEndpoint.PRODUCTION : entry;
    }

    public final boolean isMvanFamilyMemberHasGuardian() {
        // Yields false when the key is absent.
        return ((SharedPreferences) ScopedProvider.getValue(this.mvanPrefs)).getBoolean("mvan_family_member_has_guardian", false);
    }
}
