package app.assistant;

/** A modifier node that delegates to other nodes: the first is {@link #delegate}, the rest its siblings. */
public class DelegatingHandle extends Handle {
    public Handle delegate;
}
