package app.assistant;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Package groups of the trusted-caller rules. assistantPackages is the assistant family;
 * relatedPackages maps a trusted package to the packages that stand for it on the headset (none
 * here); noPackages is the empty group used when a package has no related entry.
 */
public final class PackageGroups {
    private PackageGroups() {
    }

    public static final Set<AppPackage> assistantPackages =
            Collections.singleton(new AppPackage("com.lorletix.assistant"));
    public static final Map<AppPackage, Set<AppPackage>> relatedPackages = Collections.emptyMap();
    public static final Set<AppPackage> noPackages = Collections.emptySet();
}
