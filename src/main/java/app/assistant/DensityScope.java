package app.assistant;

/** The font scale half of a Density (Compose's FontScaling): how sp relate to dp. */
public interface DensityScope {
    /** How many dp one sp is; 1 when text is not scaled. */
    default float getFontScale() {
        return 1.0f;
    }
}
