package app.assistant;

/**
 * A row of a first-run screen's list (a rule of the screen's body): an icon (may be null), its
 * title and subtitle (subtitle may be null), the description read for it and a badge (may be null).
 */
public final class ListRowItem {
    public final AnnotatedText title;
    public final IconModel icon;
    public final AnnotatedText subtitle;
    public final String contentDescription;
    public final Object badge;

    public ListRowItem(AnnotatedText title, IconModel icon, AnnotatedText subtitle, String contentDescription, Object badge) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.badge = badge;
    }
}
