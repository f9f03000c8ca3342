package app.assistant;

/** What answers a bring-into-view request: a scrollable container (ScrollCore). */
public interface Responder {
}
