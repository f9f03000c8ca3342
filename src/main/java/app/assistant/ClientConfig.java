package app.assistant;

import java.util.Map;

/**
 * Where an assistant client connects: the gateway host (endpoint) and port, the environment label
 * ("prod", "staging"... or "" for other hosts), the extra request headers, whether the host is one
 * of the known gateways, and whether the connection uses TLS.
 */
public final class ClientConfig {
    public final int port;
    public final String endpoint;
    public final String environment;
    public final Map<String, String> headers;
    public final boolean knownEndpoint;
    public final boolean useSsl;

    public ClientConfig(int port, String endpoint, String environment, Map headers, boolean knownEndpoint, boolean useSsl) {
        this.port = port;
        this.endpoint = endpoint;
        this.environment = environment;
        this.headers = headers;
        this.knownEndpoint = knownEndpoint;
        this.useSsl = useSsl;
    }
}
