package app.assistant;

/** The size of a button (its container, icon, spacing, padding and label style); see {@link ButtonSizeSpec}. */
public interface ButtonSize {
}
