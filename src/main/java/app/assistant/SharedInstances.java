/*
 * Holds a single shared IdentityLogger created at class load.
 */
package app.assistant;

public abstract class SharedInstances {
    public static final IdentityLogger instance = new IdentityLogger();
}
