package app.assistant;

/** Arrangement.spacedBy(space) with no alignment, the space in the given unit. */
public final class SpacingDp extends SpacedArrangement {
    public final SpacingKind kind;

    public SpacingDp(SpacingKind kind, float space) {
        super(null, space);
        this.kind = kind;
    }
}
