package shared;

/**
 * The app functions' dependencies, built by the component graph for the key
 * ContextKeys.APP_FUNCTIONS_DEPENDENCIES: whether the navigator library is enabled, which sends
 * showAllApps and hideAllApps to the library instead of the desktop toggle.
 */
public final class AppFunctionsBridge {
    public final boolean enabled;

    public AppFunctionsBridge(boolean enabled) {
        this.enabled = enabled;
    }
}
