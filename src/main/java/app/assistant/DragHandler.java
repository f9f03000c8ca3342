package app.assistant;

/** The value LazyListContent passes second to ListLayoutKt.ListLayout (its content padding slot); only held. */
public interface DragHandler {
}
