/*
 * Holds one shared DefaultHolderFactory, created when the class loads.
 */
package app.assistant;

public abstract class ConstantsHolder2 {
    public static final DefaultHolderFactory instance = new DefaultHolderFactory();
}
