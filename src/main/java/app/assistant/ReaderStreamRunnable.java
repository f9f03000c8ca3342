/*
 * Links a reader task to one stream, naming it from the format "OkHttp %s stream %d" and args.
 */
package app.assistant;

public final class ReaderStreamRunnable extends NamedRunnable {
  public static final String __redex_internal_original_name = "Http2Connection$ReaderRunnable$1";

  public final Http2Stream stream;
  public final ReaderRunnable readerRunnable;

  public ReaderStreamRunnable(
      ReaderRunnable readerRunnable, Http2Stream stream, Object... args) {
    super("OkHttp %s stream %d", args);
    this.readerRunnable = readerRunnable;
    this.stream = stream;
  }
}
