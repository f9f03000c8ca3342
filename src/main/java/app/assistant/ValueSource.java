/*
 * Four origins of a value: cached, service get, default value, or service fetch.
 */
package app.assistant;

public enum ValueSource {
	CACHED,
	SERVICE_GET,
	DEFAULT_VALUE,
	SERVICE_FETCH;

	private ValueSource() {
	}
}
