/*
 * NamedRunnable subclass that passes a fixed ping name pattern and the varargs up, keeping the
 * Http2Connection.
 */
package app.assistant;

public final class Http2PingTask extends NamedRunnable {
    public static final String __redex_internal_original_name = "Http2Connection$3";
    public final Http2Connection connection;

    public Http2PingTask(Http2Connection http2Connection, Object... objArr) {
        super("OkHttp %s ping", objArr);
        connection = http2Connection;
    }
}
