package app.assistant;

/** The module every component gets by default; it holds nothing. */
public final class DefaultModule {
}
