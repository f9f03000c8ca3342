package app.assistant;

/**
 * One slot of LookupTables.ENTRIES, the entry for the keys whose low six bits equal its index.
 */
public final class LookupEntry {
    public final int index;

    public LookupEntry(int index) {
        this.index = index;
    }
}
