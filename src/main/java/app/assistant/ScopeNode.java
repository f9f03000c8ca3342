package app.assistant;

import java.util.List;

/** One level of a nested scope: its entries, its title and subtitle (null when it sets none), and its parent. */
public final class ScopeNode {
    public final ScopeNode parent;
    public final List entries;
    public final String title;
    public final String subtitle;

    public ScopeNode(ScopeNode parent, List entries, String title, String subtitle) {
        this.parent = parent;
        this.entries = entries;
        this.title = title;
        this.subtitle = subtitle;
    }
}
