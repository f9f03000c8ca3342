package app.assistant;

import java.util.List;

/** What a chain of scopes adds up to: the nearest title and subtitle, and all entries, outermost first. */
public final class ScopeSummary {
    public final String title;
    public final String subtitle;
    public final List entries;

    public ScopeSummary(String title, String subtitle, List entries) {
        this.title = title;
        this.subtitle = subtitle;
        this.entries = entries;
    }
}
