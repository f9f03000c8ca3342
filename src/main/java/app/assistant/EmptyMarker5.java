/*
 * Empty final class declaring no fields, constructors or methods.
 */
package app.assistant;

public final class EmptyMarker5 {}
