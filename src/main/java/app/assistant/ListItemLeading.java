package app.assistant;

/** The leading slot of a list item (an icon or avatar drawn before its text). */
public interface ListItemLeading {
}
