/*
 * Holds one shared IntToken built from 0 as the EMPTY constant.
 */
package app.assistant;

public abstract class EmptyConstants {
    public static final IntToken EMPTY = new IntToken(0);
}
