/*
 * Pairs a name with a one-argument callback; OculusAssistantClient uses the app cache path as the
 * name.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class ResponseHandler {

	public final Function1 callback;
	public final String name;

	public ResponseHandler(String name, Function1 callback) {
		this.callback = callback;
		this.name = name;
	}

}
