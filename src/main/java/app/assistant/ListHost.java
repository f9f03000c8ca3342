package app.assistant;

/** The value LazyListContent passes first to ListLayoutKt.ListLayout (its state slot); only held. */
public interface ListHost {
}
