/*
 * Captures the connection, stream id, buffer and byte count for a push-data task, naming it from
 * the format "OkHttp %s Push Data[%s]" and args.
 */
package app.assistant;

public final class PushDataRunnable extends NamedRunnable {
  public static final String __redex_internal_original_name = "Http2Connection$6";

  public final Http2Connection connection;
  public final int streamId;
  public final Buffer2 source;
  public final int byteCount;

  public PushDataRunnable(
      Http2Connection connection, Buffer2 source, Object[] args, int streamId, int byteCount) {
    super("OkHttp %s Push Data[%s]", args);
    this.connection = connection;
    this.streamId = streamId;
    this.source = source;
    this.byteCount = byteCount;
  }
}
