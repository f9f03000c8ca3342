package app.assistant;

/** The value LazyListContent passes to ListLayoutKt.ListLayout in its overscroll slot; only held. */
public interface SizeAlignment {
}
