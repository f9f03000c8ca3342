/*
 * Interface that returns an Object for an integer index.
 */
package app.assistant;

public interface Lookup {
    Object get(int i);
}
