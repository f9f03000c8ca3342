package app.assistant;

/** An optional header shown above a tooltip's text; the tooltips built here have none. */
public interface TooltipHeader {
}
