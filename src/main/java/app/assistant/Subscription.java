package app.assistant;

/** What a SavedStateRegistryController returns for each saved-state provider it registers. */
public interface Subscription {
}
