/*
 * Immutable holder for a host, a path and whether the connection uses SSL.
 */
package app.assistant;

public final class ConnectionParams {

	public final String host;
	public final String path;
	public final boolean useSsl;

	public ConnectionParams(String host, String path, boolean useSsl) {
		this.host = host;
		this.path = path;
		this.useSsl = useSsl;
	}
}
