package app.assistant;

/** A behaviour a button can be given; {@link NoOpImpl} (ButtonDefaults.noOp) is the one that adds none. */
public interface ButtonPolicy {
}
