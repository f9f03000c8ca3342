package app.assistant;

import common.DefaultFilterState;
import common.FilterState;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the process's internal intent launcher (HashUtils.getOrCreateRegistry builds it once,
 * under this holder's lock) and what it is built from.
 */
public final class LauncherHolder {
    /** Scope name and packages of the internal launcher: the app's own package only. */
    public static final String providerKey = "internal";
    public static final Set<String> providerConfig = Collections.emptySet();

    public ServiceRegistry registry;
    public ServiceFactory serviceFactory;
    /** Reporters of intents the launcher refused. */
    public final List<FilterState> list = new CopyOnWriteArrayList<>(Collections.singletonList(new DefaultFilterState()));
    /** Packages the launcher may reach besides its scope's. */
    public final Set<String> set = Collections.emptySet();

    public ServiceRegistry getLauncher() {
        return HashUtils.getOrCreateRegistry();
    }
}
