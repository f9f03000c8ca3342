package app.assistant;

/**
 * The AtomicHelper without field updaters: AtomicHelper writes the fields plainly and does each
 * compare-and-set under the target's monitor.
 */
public final class UnsafeHelper extends AtomicHelper {
}
