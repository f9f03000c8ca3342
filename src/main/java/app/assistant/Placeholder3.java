/*
 * Empty final class with no fields or methods; only its type exists.
 */
package app.assistant;

public final class Placeholder3 {
}
