/*
 * Exposes ThreadPoolProvider.defaultProvider as the constant defaultExecutor, which ExecutorHolder
 * reads.
 */
package app.assistant;

public interface ExecutorProvider {
    ThreadPoolProvider defaultExecutor = ThreadPoolProvider.defaultProvider;
}
