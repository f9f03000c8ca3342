package app.assistant;

/** What an explicitly positioned child is placed against. */
public interface Anchor {
}
