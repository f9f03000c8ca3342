/*
 * Four caching policies, combining returned-value or in-memory caching with whether serialization
 * happens.
 */
package app.assistant;

public enum ValueCachePolicy {
	ReturnedValueAndSerialization,
	InMemoryAndSerialization,
	SerializationOnly,
	ReturnedValueAndNoSerialization;

	private ValueCachePolicy() {
	}
}
