package app.assistant;

/**
 * Composes one item (MultiTypeInvoker type 2 calls it unless the composer may skip the group).
 */
public interface ItemRenderer {
    /** Composes item; changed holds the caller's change flags, defaults its defaulted-argument bits. */
    void render(Composer composer, Object item, int changed, int defaults);
}
