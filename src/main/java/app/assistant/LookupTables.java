package app.assistant;

/**
 * A fixed table of 64 entries indexed by the low six bits of a key (key & 0x3f).
 */
public final class LookupTables {
    public static final LookupEntry[] ENTRIES = new LookupEntry[64];

    static {
        for (int i = 0; i < ENTRIES.length; i++) {
            ENTRIES[i] = new LookupEntry(i);
        }
    }

    private LookupTables() {
    }
}
