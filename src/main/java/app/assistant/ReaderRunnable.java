/*
 * Pairs a connection with its reader and names the task from connection.connectionName through the
 * format "OkHttp %s".
 */
package app.assistant;

public final class ReaderRunnable extends NamedRunnable {
  public static final String __redex_internal_original_name = "Http2Connection$ReaderRunnable";

  public final Http2Connection connection;
  public final ConnectionReader reader;

  public ReaderRunnable(
      Http2Connection connection, ConnectionReader reader) {
    super("OkHttp %s", connection.connectionName);
    this.connection = connection;
    this.reader = reader;
  }
}
