/*
 * A Closeable with no members of its own, used as a transaction's close handle.
 */
package app.assistant;

import java.io.Closeable;

public interface ClosableTransaction extends Closeable {
}
