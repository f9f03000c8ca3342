package app.assistant;

/** The defaults a shadow style animates with (the specs of its transition). */
public interface TransitionSpec {
}
