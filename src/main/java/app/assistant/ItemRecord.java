package app.assistant;

/**
 * What a change tracker keeps for one item id across diffs: the item before and after, whether
 * they matched, and whether the record is locked (then only content changes are reported).
 */
public final class ItemRecord {
    public boolean locked;
    public AdapterItem before;
    public AdapterItem after;
    public boolean matched;
}
