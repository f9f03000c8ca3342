package app.assistant;

/** Element state of a leaf that starts with nothing (type 15833). */
public final class BasicState {
}
