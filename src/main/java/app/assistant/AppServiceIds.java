package app.assistant;

/** Ids of the per-call services that AppServices makes. */
public final class AppServiceIds {
    private AppServiceIds() {
    }

    /** The capture settings of the context (ContextSettings). */
    public static final int CONTEXT_SETTINGS = 1;
}
