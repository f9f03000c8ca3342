/*
 * Holds a two-element long seed array and one shared empty ObjectSet for memos.
 */
package app.assistant;

public abstract class HashConstants {
    public static final long[] HASH_SEEDS = {-9187201950435737345L, -1L};
    public static final ObjectSet EMPTY_MEMO = new ObjectSet(0);
}
