package app.assistant;

/** Marks what fills a slot of a rendered tree: nothing (EmptySlot) or a view (ViewSlot). */
public interface SlotMarker {
}
