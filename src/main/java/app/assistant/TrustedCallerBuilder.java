/*
 * Collects either a ready TrustedCaller or a package-to-signatures map and turns it into a
 * TrustedCallerStatus.
 */
package app.assistant;

import java.util.ArrayList;
import java.util.Map;

public final class TrustedCallerBuilder {
    public TrustedCaller trustedCallers;

    public long flags = 0L;

    public final ArrayList trustedApps = Factories.newArrayList();

    public final ArrayList trustedSignatures = Factories.newArrayList();

    public final ArrayList trustedPackageList = Factories.newArrayList();

    public final Map trustedPackageMap = CollectionOps.newHashMap();

    public final TrustedCallerStatus build() {
        // Setting both is rejected; with neither, trustedCallers stays null and the status is
        // still built.
        if (this.trustedCallers != null && !this.trustedPackageMap.isEmpty()) {
            throw CollectionOps.illegalState("TrustedCaller needs to be configured with either a TrustedApp or list of trusted packages");
        }

        Map packageMap = this.trustedPackageMap;
        // A non-empty map replaces the null trustedCallers with one built from it.
        if (!packageMap.isEmpty()) {
            this.trustedCallers = new TrustedCaller(packageMap);
        }

        return new TrustedCallerStatus(this);
    }
}
