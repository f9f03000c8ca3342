/*
 * Empty final class with no fields or methods of its own.
 */
package app.assistant;

public final class Placeholder4
{
}
