package app.assistant;

/** Element state of a flag block (type 13327): the flag the node carries, and whether it was enabled since. */
public final class FlagState {
    public boolean flag;
    public boolean enabled;
}
