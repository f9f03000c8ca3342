/*
 * Picks the rule set for a sharing mode and runs it through the builder and
 * TrustedCallerStatus.verify for the given context.
 */
package app.assistant;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public abstract class TrustedCallerCheck {
    public static final boolean isCallerTrusted(Context context, SharingMode sharingMode) {
        Preconditions2.checkNotNull(sharingMode, 1);
        TrustedCaller trustedCaller;
        // Same-key mode accepts only the package that Identity.assistantPackageNames gives for
        // this app, with any signature; family mode uses trustAll.
        if (sharingMode.equals(SameKeyMode.INSTANCE)) {
            Set assistantPackageNames = CollectionOps.newHashSet();
            assistantPackageNames.add(Identity.assistantPackageNames(context, context.getPackageName()));
            trustedCaller = TrustedCallerFactory.trustPackages(Collections.unmodifiableSet(assistantPackageNames));
        } else if (sharingMode.equals(FamilyMode.INSTANCE)) {
            trustedCaller = TrustedCallerFactory.trustAll();
        } else {
            // Third-party mode returns true without building or verifying anything; any other mode
            // throws.
            if (sharingMode.equals(ThirdPartyMode.INSTANCE)) {
                return true;
            }
            throw Exceptions.noWhenBranchMatched();
        }

        TrustedCallerBuilder trustedCallerBuilder = new TrustedCallerBuilder();
        trustedCallerBuilder.trustedCallers = trustedCaller;
        TrustedCallerStatus trustedCallerStatus = trustedCallerBuilder.build();
        return trustedCallerStatus.verify(context, null, null);
    }

}
