package app.assistant;

/** The font scale half of a Density (Compose's FontScaling): how sp relate to dp. */
public interface DensityScope {
}
