package app.assistant;

/** Per-scope settings an intent scope is built with; a scope keeps them as given. */
public final class IntentScopeSettings {
}
