package app.assistant;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import common.FilterState;
import common.TrustPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * A built trusted-caller policy (see TrustedCallerBuilder). The caller of a binder call (a content
 * provider call) is the package of the calling uid. The sender of a broadcast proves who it is
 * with a PendingIntent of its own in the extra {@link #EXTRA_CALLER_IDENTITY}: the system sets the
 * creator package of a PendingIntent, so it cannot be forged. A broadcast without it is not
 * trusted.
 */
public final class TrustedCallerStatus implements TrustPolicy {
    public static final String EXTRA_CALLER_IDENTITY = "caller_identity";
    /** Bit of TrustedCallerBuilder.flags: a caller also matches through its related packages. */
    public static final long FLAG_HEADSET_PACKAGES = 1L;

    public final TrustedCaller trustedCallers;
    public final long flags;

    public TrustedCallerStatus(TrustedCallerBuilder builder) {
        this.trustedCallers = builder.trustedCallers;
        this.flags = builder.flags;
    }

    @Override
    public boolean matches(Context context, Intent intent, FilterState state) {
        return verify(context, intent, state);
    }

    /**
     * With an intent, checks its sender; without one, the caller of the binder call in progress.
     * A rejection is reported to state when there is one.
     */
    public boolean verify(Context context, Intent intent, FilterState state) {
        List<String> callers = new ArrayList<>();
        if (intent != null) {
            Object token = intent.getParcelableExtra(EXTRA_CALLER_IDENTITY);
            if (token instanceof PendingIntent && ((PendingIntent) token).getCreatorPackage() != null) {
                callers.add(((PendingIntent) token).getCreatorPackage());
            }
        } else {
            String[] packages = context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
            if (packages != null) {
                for (String packageName : packages) {
                    callers.add(packageName);
                }
            }
        }
        if (callers.isEmpty()) {
            report(state, intent, "caller not identified");
            return false;
        }
        if (trustedCallers != null) {
            boolean headset = (flags & FLAG_HEADSET_PACKAGES) != 0;
            for (String packageName : callers) {
                if (trustedCallers.isTrusted(CallerInfo.of(context, packageName), headset)) {
                    return true;
                }
            }
        }
        report(state, intent, "untrusted caller " + callers);
        return false;
    }

    private static void report(FilterState state, Intent intent, String reason) {
        if (state != null) {
            state.onRejected(intent, reason);
        }
    }
}
