package app.assistant;

/** What holds the pages of a paged list. */
public interface PageParent {
}
