package app.assistant;

/** A connection over a transport; MultiStepCoroutine body 31 closes its session when it ends. */
public class TransportConnection {
    public Transport transport;

    public TransportConnection(Transport transport) {
        this.transport = transport;
    }
}
