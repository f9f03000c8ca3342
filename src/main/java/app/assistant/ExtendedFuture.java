/*
 * Interface extending Guava's ListenableFuture without adding any methods.
 */
package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;

public interface ExtendedFuture extends ListenableFuture {
}
