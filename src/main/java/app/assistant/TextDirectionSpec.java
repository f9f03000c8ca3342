package app.assistant;

/** The direction texts are laid out in; the text policies compare and hash it. */
public interface TextDirectionSpec {
}
