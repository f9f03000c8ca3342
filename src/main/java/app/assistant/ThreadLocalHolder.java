/*
 * Exposes one shared, reassignable ThreadLocal that holds null for each thread until that thread
 * sets a value.
 */
package app.assistant;

public abstract class ThreadLocalHolder {
    public static ThreadLocal holder = new ThreadLocal<>();
}
