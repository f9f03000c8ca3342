/*
 * Empty abstract base type for holders such as AudioPlayerHolder.
 */
package app.assistant;

public abstract class BaseHolder2 {
}
