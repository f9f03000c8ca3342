package app.assistant;

/** The unit of a spacedBy arrangement's space. */
public enum SpacingKind {
    PX,
    DP;

    public static SpacingKind fromInt(int value) {
        return values()[value];
    }
}
