package app.assistant;

/** Component keys of the app-actions registry (beside ContextKeys). */
public final class InjectionIds {
    private InjectionIds() {
    }

    /** The app-functions provider (AppFunctionsProviderImpl) of a context. */
    public static final int APP_FUNCTIONS_PROVIDER = 2001;
}
