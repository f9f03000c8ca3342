package app.assistant;

import java.net.HttpURLConnection;

/**
 * The link between a call and its connection: cancel marks the call canceled and drops the
 * connection, so a call that is waiting on it fails at once.
 */
public final class CallTransmitter {
    private volatile boolean canceled;
    private HttpURLConnection connection;

    public void cancel() {
        HttpURLConnection current;
        synchronized (this) {
            canceled = true;
            current = connection;
        }
        if (current != null) {
            current.disconnect();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Records the call's connection; false (and the connection dropped) when already canceled. */
    boolean attach(HttpURLConnection connection) {
        synchronized (this) {
            if (!canceled) {
                this.connection = connection;
                return true;
            }
        }
        connection.disconnect();
        return false;
    }
}
