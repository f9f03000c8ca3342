package app.assistant;

/**
 * Base of the second family of atomic helpers (NoopHelper, FallbackFieldUpdaterHelper), apart from
 * AtomicHelper so that AtomicHelper's casts never take them.
 */
public abstract class AtomicHelperBase {
}
