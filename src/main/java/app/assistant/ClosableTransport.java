package app.assistant;

/** A transport over a session that must be closed when the connection ends. */
public final class ClosableTransport implements Transport {
    /** The open session of a transport. */
    public interface Session {
        void close();
    }

    public final Session session;

    public ClosableTransport(Session session) {
        this.session = session;
    }
}
