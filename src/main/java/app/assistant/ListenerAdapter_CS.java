/*
 * Adapter that stores one ResponseCallback in a final field.
 */
package app.assistant;

public final class ListenerAdapter_CS extends ListenerAdapter {

	public final ResponseCallback listener;

	public ListenerAdapter_CS(ResponseCallback listener) {
		super();
		this.listener = listener;
	}
}
