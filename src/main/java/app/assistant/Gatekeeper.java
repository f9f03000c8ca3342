package app.assistant;

/** A policy that decides whether a gated feature may run; StubPolicy is one that holds no state. */
public interface Gatekeeper {
}
