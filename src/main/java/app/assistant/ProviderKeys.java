package app.assistant;

/**
 * Component keys that ContextKeys does not have yet (built by ComponentBuilder like the
 * ContextKeys ones; the values do not overlap theirs).
 */
public final class ProviderKeys {
    private ProviderKeys() {
    }

    /** The event logger's clock (HeadsetLogger). */
    public static final int eventLoggerKey = 2000;

    /** The device actions' repository (shared.ActionsContext, the OS actions-context service). */
    public static final int actionsContextKey = 2002;

}
