package app.assistant;

/** The size of an icon or spinner, as theme attributes ({@link IconSize}). */
public interface IconSizeSpec {
}
