/*
 * Three schema version markers with no data; UNINITIALIZED_VERSION comes after V1 and V2 in
 * ordinal order.
 */
package app.assistant;

public enum SchemaVersion {
	V1,
	V2,
	UNINITIALIZED_VERSION;
}
