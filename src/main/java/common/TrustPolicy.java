package common;

import android.content.Context;
import android.content.Intent;

/**
 * Decides whether the sender of an intent is a caller this component trusts. A receiver asks
 * matches before acting on a broadcast and ignores the broadcast when it returns false.
 */
public interface TrustPolicy {
    /**
     * True when the intent comes from a trusted caller. A rejected intent is reported to state.
     */
    boolean matches(Context context, Intent intent, FilterState state);
}
