package app.assistant;

/** A search provider whose results a response can cite: its name, as a source's title, and its logo. */
public abstract class LinkProvider {
    public final String name;
    public final int logoResId;

    protected LinkProvider(String name, int logoResId) {
        this.name = name;
        this.logoResId = logoResId;
    }
}
