package app.assistant;

/** What the assistant's ring shows: idle, or one of its active looks. */
public abstract class RingState {
}
