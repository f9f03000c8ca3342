package app.assistant;

/** The direction texts are laid out in; the text policies only hash it. */
public interface TextDirectionSpec {
}
