package app.assistant;

/**
 * Root of the key and parameter copies of the crypto library (SivKeyBase, SivParametersBase): no
 * state of its own.
 */
public abstract class SivBase {
}
