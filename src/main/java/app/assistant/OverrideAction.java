/*
 * Three ways an override can be treated: added, skipped, or added with a schema-default marker.
 */
package app.assistant;

public enum OverrideAction {
	ADD,
	SKIP,
	ADD_WITH_SCHEMA_DEFAULT_MARKER;

	private OverrideAction() {
	}
}
