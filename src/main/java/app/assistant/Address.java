package app.assistant;

/** The origin that a route leads to, by host name and port; routes compare by it. */
public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        if (host == null) {
            throw new NullPointerException("host == null");
        }
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Address && ((Address) obj).host.equals(host) && ((Address) obj).port == port;
    }

    @Override
    public int hashCode() {
        return host.hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
