package app.assistant;

/** Holds a connection's transport; MultiStepCoroutine body 31 closes it when the connection ends. */
public class ConnectionHolder {
    public Transport transport;

    public ConnectionHolder(Transport transport) {
        this.transport = transport;
    }
}
