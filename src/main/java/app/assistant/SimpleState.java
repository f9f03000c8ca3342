package app.assistant;

/** Element state of a leaf that starts with nothing (type 13615). */
public final class SimpleState {
}
