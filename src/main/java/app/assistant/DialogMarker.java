/*
 * Empty interface declaring no members, so implementing it adds nothing.
 */
package app.assistant;

public interface DialogMarker {}
